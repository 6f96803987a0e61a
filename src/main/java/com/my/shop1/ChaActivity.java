/*
 * Shows the chat between the stored phone number and an admin, and posts new messages to it.
 * onCreate binds the layout. initialize then sets up the back image, the preferences and a
 * RequestNetwork listener for replies tagged "send" and "get". initializeLogic reads the stored
 * phone and builds a reusable loadChat routine on a Volley queue. It also wires the send button to
 * post a message and reload on success, then runs the first load.
 */
package com.my.shop1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChaActivity extends AppCompatActivity {
    private ChaBinding binding;
    private RequestNetwork request;
    /**
     * The "send" branch starts a "get" request with this same listener, so a successful send leads
     * to a redraw through the "get" branch.
     */
    private RequestNetwork.RequestListener _request_listener;
    private SharedPreferences share;
    /**
     * Reused by the back image tap; setClass makes it explicit, so HomeActivity receives it
     * whatever the action.
     */
    private Intent intent = new Intent();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        binding = ChaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
		// initialize must run first, because initializeLogic reads share and replaces the send
		// button handler set there.
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		share = getSharedPreferences("share", MODE_PRIVATE);
		request = new RequestNetwork(this);
        	binding.imageview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setClass(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        	// Has no effect for long: a view keeps only one click listener, so the one set in
        	// initializeLogic replaces this one.
        	binding.sendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                }
            });
        	_request_listener = new RequestNetwork.RequestListener() {
            	@Override
            	public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                	final String _tag = _param1;
                	final String _response = _param2;
                	// On a success flag, the input is cleared and the list is requested again with
                	// the stored phone. Otherwise the server's message, or a fallback text, is
                	// shown as a toast.
                	if (_tag.equals("send")) {
                        	try {
                            		JSONObject obj = new JSONObject(_response);
                            		if (obj.optBoolean("success", false)) {
                                		((EditText) findViewById(R.id.edit_msg)).setText("");
                                		Toast.makeText(ChaActivity.this, "Message sent", Toast.LENGTH_SHORT).show();
                                		HashMap<String, Object> par2 = new HashMap<>();
                                		par2.put("phone", share.getString("phone", ""));
                                		request.setParams(par2, 0);
                                		request.startRequestNetwork("POST", "https://shop.example/chat_get.php", "get", _request_listener);
                            		} else {
                                		Toast.makeText(ChaActivity.this, obj.optString("message", "Message नहीं गया"), Toast.LENGTH_SHORT).show();
                            		}
                        	} catch (Exception e) {
                                	Toast.makeText(ChaActivity.this, "Send error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        	}
                	}
                // Expects a bare JSON array of objects with sender and message. A parse error
                // before removeAllViews leaves the old list; an error inside the loop leaves a
                // partly rebuilt list.
                if (_tag.equals("get")) {
                    try {
                        org.json.JSONArray arr = new org.json.JSONArray(_response);
                        
                        android.widget.LinearLayout layout = findViewById(R.id.chat_layout);
                        layout.removeAllViews();
                        
                        for (int i = 0; i < arr.length(); i++) {
                            org.json.JSONObject item = arr.getJSONObject(i);
                            
                            String sender = item.optString("sender", "");
                            String message = item.optString("message", "");
                            
                            android.widget.TextView tv = new android.widget.TextView(ChaActivity.this);
                            
                            tv.setText(message);
                            tv.setTextSize(16);
                            tv.setTextColor(0xFF000000);
                            tv.setPadding(25, 15, 25, 15);
                            
                            android.widget.LinearLayout.LayoutParams p =
                                    new android.widget.LinearLayout.LayoutParams(
                                            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                                            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                                    );
                            
                            p.setMargins(12, 8, 12, 8);
                            
                            android.graphics.drawable.GradientDrawable bg =
                                    new android.graphics.drawable.GradientDrawable();
                            
                            bg.setCornerRadius(30);
                            
                            // In this branch admin messages align right and all others left, each
                            // with its own background color.
                            if (sender.equals("admin")) {
                                p.gravity = Gravity.RIGHT;
                                bg.setColor(0xFFDCF0FF);
                            } else {
                                p.gravity = Gravity.LEFT;
                                bg.setColor(0xFFEBEBEB);
                            }
                            
                            tv.setBackground(bg);
                            layout.addView(tv, p);
                        }
                        
                        // Posted so the scroll runs after the new children are laid out. It
                        // scrolls only when the container's direct parent is a ScrollView.
                        layout.post(new Runnable() {
                            @Override
                            public void run() {
                                android.view.ViewParent parent = layout.getParent();
                                
                                if (parent instanceof android.widget.ScrollView) {
                                    ((android.widget.ScrollView) parent).fullScroll(android.view.View.FOCUS_DOWN);
                                }
                            }
                        });
                        
                    } catch (Exception e) {
                        Toast.makeText(ChaActivity.this, "Chat load error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
            	}
                }

            	@Override
            	public void onErrorResponse(String _param1, String _param2) {
            }
        };
	}
	
	private void initializeLogic() {
		final LinearLayout chatLayout = findViewById(R.id.chat_messages);
		final EditText editMsg = findViewById(R.id.edit_msg);
		final Button sendBtn = findViewById(R.id.send_btn);
		final TextView chatStatus = findViewById(R.id.txt_chat_status);
		final ScrollView chatScroll = findViewById(R.id.chat_scroll);
		// trim runs before the length check, so a ten-character value stored with surrounding
		// spaces still passes.
		final String phone = share.getString("phone", "").trim();
		// Without a ten-character phone neither request can identify the user. In that case
		// sending is disabled and loadChat is never built or run.
		if (phone.length() != 10) {
			chatStatus.setText("फोन नंबर नहीं मिला। दोबारा Login करें।");
			sendBtn.setEnabled(false);
			return;
		}
		// The app's one queue, shared by the load and send requests.
		final RequestQueue queue = RequestNetwork.queue(this);
		// Posts the phone to the chat list endpoint and redraws the chat_messages container from
		// the reply. It is called for the first load and after each confirmed send, and each call
		// queues a new request.
		final Runnable loadChat = new Runnable() {
			@Override
			public void run() {
				StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://shop.example/chat_get.php", new Response.Listener<String>() {
					@Override
					public void onResponse(String result) {
						try {
							JSONObject obj = new JSONObject(result);
							// Expects an object with a success flag and a messages array. A false
							// or missing flag leaves the previous bubbles on screen.
							if (!obj.optBoolean("success")) {
								chatStatus.setText("Chat लोड नहीं हुई");
								return;
							}
							JSONArray messages = obj.optJSONArray("messages");
							// Cleared only after success is confirmed, so an empty or missing
							// array shows an empty list plus the status text.
							chatLayout.removeAllViews();
							if (messages == null || messages.length() == 0) {
								chatStatus.setText("अभी कोई मैसेज नहीं है");
								return;
							}
							for (int i = 0; i < messages.length(); i++) {
							JSONObject item = messages.getJSONObject(i);
							// A message without a sender counts as the user's own, so it gets the
							// right-aligned bubble below.
							String sender = item.optString("sender", "customer");
							String msg = item.optString("message", "");
							String date = item.optString("date", "");
							
							TextView tv = new TextView(ChaActivity.this);
							// Each bubble holds three lines: the sender label, the text, then the
							// date string, which may be empty.
							tv.setText((sender.equals("admin") ? "Admin" : "आप") + "\n" + msg + "\n" + date);
							tv.setTextSize(15);
							tv.setPadding(20, 14, 20, 14);
							tv.setTextColor(0xFF222222);
							GradientDrawable bg = new GradientDrawable();
							bg.setColor(sender.equals("admin") ? 0xFFE8F2FF : 0xFFE8F5E9);
							bg.setCornerRadius(18);
							tv.setBackground(bg);
							
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							lp.setMargins(8, 6, 8, 6);
							lp.gravity = sender.equals("admin") ? Gravity.LEFT : Gravity.RIGHT;
							
							chatLayout.addView(tv, lp);
						}
						chatStatus.setText("Chat लोड हो गई");
						// Posted so fullScroll runs after the new bubbles are measured, leaving
						// the newest message in view.
						chatScroll.post(new Runnable() {
						@Override
							public void run() {
								chatScroll.fullScroll(View.FOCUS_DOWN);
							}
					});
					} catch (Exception e) {
						// A non-JSON reply is shown raw, trimmed and cut to 150 characters. A
						// 40-character body appears whole; a 400-character one shows only its
						// first 150.
						String text = result == null ? "" : result.trim();
						chatStatus.setText("Response: " + text.substring(0, Math.min(text.length(), 150)));
						Log.e("ChaActivity", "Chat JSON error", e);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					chatStatus.setText("Chat लोड नहीं हुई। Internet जाँचें।");
					Log.e("ChaActivity", "Load error", error);
				}
			}) {
					// Volley calls getParams while building the form-encoded POST body, so the
					// phone travels as a form field named phone.
					@Override
					protected Map<String, String> getParams() {
						HashMap<String, String> params = new HashMap<>();
						params.put("phone", phone);
						return params;
					}
				};
			queue.add(stringRequest);
			}
		};
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed so that text made only of spaces counts as empty and is never sent.
				final String msg = editMsg.getText().toString().trim();
				if (msg.isEmpty()) {
					editMsg.setError("मैसेज लिखें");
					return;
				}
				// Stays disabled until either callback answers, which blocks duplicate sends of
				// the same text. Both callbacks re-enable it before doing anything else.
				sendBtn.setEnabled(false);
				chatStatus.setText("मैसेज भेज रहे हैं...");
				
				StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://shop.example/chat_send.php", new Response.Listener<String>() {
					@Override
					public void onResponse(String result) {
						sendBtn.setEnabled(true);
						try {
							JSONObject obj = new JSONObject(result);
							if (obj.optBoolean("success")) {
								editMsg.setText("");
								chatStatus.setText("मैसेज भेज दिया गया");
								// Reloads only after the server confirms, so the new message
								// appears from the server's own list rather than being added
								// locally.
								loadChat.run();
							} else {
								chatStatus.setText(obj.optString("message", "मैसेज नहीं भेजा गया"));
							}
						} catch (Exception e) {
							String text = result == null ? "" : result.trim();
							chatStatus.setText("Response: " + text.substring(0, Math.min(text.length(), 150)));
							Log.e("ChaActivity", "Send JSON error", e);
						}
					}
				}, new Response.ErrorListener() {
				@Override
					public void onErrorResponse(VolleyError error) {
						sendBtn.setEnabled(true);
						chatStatus.setText("मैसेज नहीं भेजा गया। Internet जाँचें।");
						Log.e("ChaActivity", "Send error", error);
					}
			}) {
					@Override
					protected Map<String, String> getParams() {
						HashMap<String, String> params = new HashMap<>();
						params.put("phone", phone);
						// msg was captured when the button was pressed, so later edits to the box
						// do not change what this request sends.
						params.put("message", msg);
						return params;
					}
				};
				queue.add(stringRequest);
			}
		});
		// First load of the list; reached only when the phone check above passed.
		loadChat.run();
		
	}
}
