package com.my.shop1;

import android.app.Activity;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one HTTP request through Volley and hands the reply, or the error, to a listener on the
 * main thread. Params set with setParams go out as form fields of a POST.
 */
public class RequestNetwork {
	
	private static RequestQueue sharedQueue;
	
	private RequestQueue queue;
	private HashMap<String, Object> params = new HashMap<>();
	
	public RequestNetwork(Activity activity) {
		this.queue = queue(activity);
	}
	
	/** The app's one Volley queue (and its dispatcher threads), made on first use and never stopped. */
	static synchronized RequestQueue queue(Context context) {
		if (sharedQueue == null) {
			sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sharedQueue;
	}
	
	// Every caller passes request type 0: the params are sent as form fields.
	public void setParams(HashMap<String, Object> params, int requestType) {
		this.params = params;
	}
	
	public void startRequestNetwork(String method, String url, final String tag, final RequestListener requestListener) {
		final HashMap<String, Object> responseHeaders = new HashMap<>();
		final HashMap<String, Object> sentParams = params;
		// Surrounding white space is not part of the address (some callers end it with newlines).
		StringRequest request = new StringRequest(method.equals("POST") ? Request.Method.POST : Request.Method.GET, url.trim(), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				requestListener.onResponse(tag, response, responseHeaders);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				requestListener.onErrorResponse(tag, error.toString());
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				HashMap<String, String> fields = new HashMap<>();
				for (Map.Entry<String, Object> entry : sentParams.entrySet()) {
					fields.put(entry.getKey(), String.valueOf(entry.getValue()));
				}
				return fields;
			}
			
			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse response) {
				responseHeaders.putAll(response.headers);
				return super.parseNetworkResponse(response);
			}
		};
		queue.add(request);
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		
		void onErrorResponse(String tag, String message);
	}
}
