/*
 * Shows the rates the server holds for the logged-in customer, as a list of rows built in code.
 * onCreate inflates the RateBinding layout, initialize wires the top image back to HomeActivity,
 * and initializeLogic reads the saved phone from the "share" preferences and posts it with a
 * Volley StringRequest. For each returned item it adds a row with an image and two lines of text
 * to the customer_rate_list container. Each row's picture starts as a system gallery icon and is
 * replaced by a bitmap downloaded on an AsyncTask when the item carries an http or https address.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RateActivity extends AppCompatActivity {
    private RateBinding binding;
    /**
     * One Intent is reused: the click handler sets its action and class in place each time before
     * starting the next screen.
     */
    private Intent intent = new Intent();
    private RequestNetwork request;
    private RequestNetwork.RequestListener _request_request_listener;
    private SharedPreferences share;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = RateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initialize must run first because initializeLogic reads share, which only initialize
        // assigns; in the other order getString would hit a null field.
        initialize(_savedInstanceState);
        initializeLogic();
    }

    private void initialize(Bundle _savedInstanceState) {
        share = getSharedPreferences("share", Activity.MODE_PRIVATE);
        request = new RequestNetwork(this);

        // Going back to HomeActivity also finishes this screen, so pressing back there does not
        // return to the rate list.
        binding.imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                intent.setAction(Intent.ACTION_SEND);
                intent.setClass(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        _request_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {}

            @Override
            public void onErrorResponse(String _param1, String _param2) {}
        };
    }

    private void initializeLogic() {
        LinearLayout rateList = findViewById(R.id.customer_rate_list);
        // Removing any existing children first leaves the container holding only the rows added
        // from this response.
        rateList.removeAllViews();

        // RegisterActivity stores "phone" in the same "share" preferences after a successful
        // registration; trimming lets " 9876543210 " pass as ten characters.
        String phone = share.getString("phone", "").trim();
        // Anything other than exactly 10 characters stops here with a toast and sends no request,
        // including the empty default when nothing was saved; characters are counted, not checked
        // as digits.
        if (phone.length() != 10) {
            Toast.makeText(RateActivity.this, "फोन नंबर नहीं मिला। दोबारा Login करें।", Toast.LENGTH_LONG).show();
            return;
        }

        // Form-encoded POST whose body comes from getParams below; Volley delivers both listeners
        // on the main thread, so they can show toasts and add views directly.
        StringRequest req = new StringRequest(Request.Method.POST,
                "https://shop-api.example/customer_rates_api.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jo = new JSONObject(response);

                            // A missing "success" key counts as false, so the server's "message"
                            // is shown, or a fallback text if that is missing too, and no rows are
                            // built.
                            if (!jo.optBoolean("success", false)) {
                                Toast.makeText(RateActivity.this, jo.optString("message", "Rate load नहीं हुआ"), Toast.LENGTH_LONG).show();
                                return;
                            }

                            // optJSONArray gives null when "items" is absent or not an array; that
                            // case and an empty array both end with a no-rates toast.
                            JSONArray items = jo.optJSONArray("items");
                            if (items == null || items.length() == 0) {
                                Toast.makeText(RateActivity.this, "अभी आपके लिए कोई रेट उपलब्ध नहीं है", Toast.LENGTH_LONG).show();
                                return;
                            }

                            for (int i = 0; i < items.length(); i++) {
                                // getJSONObject throws when an element is not an object; the outer
                                // catch then shows a JSON error, and rows added before it stay on
                                // screen.
                                JSONObject it = items.getJSONObject(i);

                                LinearLayout row = new LinearLayout(RateActivity.this);
                                row.setOrientation(LinearLayout.HORIZONTAL);
                                row.setGravity(Gravity.CENTER_VERTICAL);
                                // Padding, margins and the 100x100 image size are raw pixels, so
                                // their physical size changes with screen density.
                                row.setPadding(12, 12, 12, 12);
                                row.setBackgroundColor(0xFFFFFFFF);
                                LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                                rp.setMargins(0, 0, 0, 12);
                                row.setLayoutParams(rp);

                                final ImageView img = new ImageView(RateActivity.this);
                                LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(100, 100);
                                img.setLayoutParams(ip);
                                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // This placeholder stays if the item has no usable address or the
                                // download fails.
                                img.setImageResource(android.R.drawable.ic_menu_gallery);

                                LinearLayout textCol = new LinearLayout(RateActivity.this);
                                textCol.setOrientation(LinearLayout.VERTICAL);
                                textCol.setPadding(16, 0, 0, 0);

                                TextView name = new TextView(RateActivity.this);
                                name.setText(it.optString("item_name", "Item"));
                                name.setTextSize(18);
                                name.setTextColor(0xFF222222);

                                TextView rate = new TextView(RateActivity.this);
                                // item_rate is shown as text exactly as sent, after the rupee
                                // sign; a missing value shows as 0.
                                rate.setText("आपका रेट: ₹" + it.optString("item_rate", "0"));
                                rate.setTextSize(17);
                                rate.setTextColor(0xFF2874F0);

                                textCol.addView(name);
                                textCol.addView(rate);

                                row.addView(img);
                                row.addView(textCol);

                                // The row is added before its image is fetched, so the whole list
                                // appears at once and pictures fill in later.
                                rateList.addView(row);

                                String imgUrl = it.optString("item_image", "").trim();
                                // Only absolute http or https addresses are fetched; an empty or
                                // relative value keeps the placeholder.
                                if (imgUrl.startsWith("https://") || imgUrl.startsWith("http://")) {
                                    final String finalUrl = imgUrl;
                                    // Each image gets its own AsyncTask; execute() uses the
                                    // default serial executor, so downloads run one after another
                                    // in list order.
                                    new AsyncTask<Void, Void, Bitmap>() {
                                        @Override
                                        protected Bitmap doInBackground(Void... voids) {
                                            HttpURLConnection conn = null;
                                            try {
                                                URL url = new URL(finalUrl);
                                                conn = (HttpURLConnection) url.openConnection();
                                                // Ten-second connect and read limits bound each
                                                // download; a timeout is caught below and returns
                                                // null.
                                                conn.setConnectTimeout(10000);
                                                conn.setReadTimeout(10000);
                                                conn.connect();
                                                // Any status other than 200 returns null, which
                                                // leaves the placeholder in place.
                                                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                                                    return null;
                                                }
                                                // decodeStream returns null for data it cannot
                                                // decode, which onPostExecute treats the same as a
                                                // failed download.
                                                return BitmapFactory.decodeStream(conn.getInputStream());
                                            } catch (Exception e) {
                                                Log.e("RateActivity", "Image load error", e);
                                                return null;
                                            } finally {
                                                // Disconnecting in finally runs after a success, a
                                                // non-200 return and an exception alike.
                                                if (conn != null) {
                                                    conn.disconnect();
                                                }
                                            }
                                        }

                                        @Override
                                        protected void onPostExecute(Bitmap result) {
                                            // Nothing is set when the download failed or the
                                            // activity is already finishing, since the row then
                                            // belongs to a screen being closed.
                                            if (result != null && !RateActivity.this.isFinishing()) {
                                                img.setImageBitmap(result);
                                            }
                                        }
                                    }.execute();
                                }
                            }
                        } catch (Exception e) {
                            // The raw response body is logged in full so a malformed reply can be
                            // inspected.
                            Log.e("RateActivity", "JSON parse error: " + response, e);
                            Toast.makeText(RateActivity.this, "JSON Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String msg = "Network error";
                        // The HTTP status is preferred when the server answered, then Volley's own
                        // message, and otherwise the generic "Network error" text.
                        if (error.networkResponse != null) {
                            msg = "HTTP Error: " + error.networkResponse.statusCode;
                        } else if (error.getMessage() != null) {
                            msg = error.getMessage();
                        }
                        Toast.makeText(RateActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                p.put("phone", phone);
                return p;
            }
        };

        // The request goes on the queue returned by RequestNetwork.queue and runs later, so this
        // method returns before any rows exist.
        RequestNetwork.queue(this).add(req);
    }
}
