/*
 * Shows the shop's notifications as cards built in code inside the notification_list container,
 * and the header image goes back to HomeActivity. onCreate inflates NotificationBinding, then
 * initialize sets up the preferences, the RequestNetwork instance and the back click, and then
 * initializeLogic fetches the list with a GET request. The response handler compares the newest id
 * with one stored in the "notification_alerts" preferences and plays a short tone when it changes.
 * It then renders one card per entry and loads each image on a background thread.
 * _loadNotifications is a separate POST path keyed by the stored phone number, and its cards send
 * a "read" request when tapped.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {
	
	/**
	 * Set in onCreate before initialize attaches the click listener to binding.imageview1.
	 */
	private NotificationBinding binding;
	
	/**
	 * Created in initialize and used by initializeLogic, so initialize must run first.
	 */
	private RequestNetwork request;
	private RequestNetwork.RequestListener _request_request_listener;
	
	/**
	 * Reused for each navigation; the click handler sets its action and target class before
	 * starting it.
	 */
	private Intent intent = new Intent();
	/**
	 * The "share" preferences file; _loadNotifications reads the "phone" key from it.
	 */
	private SharedPreferences share;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = NotificationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		share = getSharedPreferences("share", Activity.MODE_PRIVATE);
		request = new RequestNetwork(this);
		
		// Opens HomeActivity and finishes this screen so that it does not stay on the back stack.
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
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
	}
	
	/**
	 * Clears the list and issues the GET request tagged "notifications"; all UI building happens
	 * later in the callback.
	 */
	private void initializeLogic() {
		LinearLayout notification_list =  findViewById(R.id.notification_list);
		notification_list.removeAllViews();
		
		
		request.startRequestNetwork(
				RequestNetworkController.GET,
				"https://dairy-shop.example/notifications_api.php",
				"notifications",
				new RequestNetwork.RequestListener() {
					
					@Override
					public void onResponse(
							String tag,
							String responseBody,
							HashMap<String, Object> responseHeaders) {
						
						try {
							
							// A parse failure here or in the rendering below jumps to the outer
							// catch, which shows the exception text in a long toast.
							JSONObject jsonObject =
									new JSONObject(responseBody);
							
							// A missing or false "success" flag stops here and leaves the list
							// empty, as it was cleared before the request.
							if (!jsonObject.optBoolean("success", false)) {
								
								Toast.makeText(
										NotificationActivity.this,
										"Notification data नहीं मिला",
										Toast.LENGTH_SHORT
								).show();
								
								return;
							}
							
							JSONArray notifications =
									jsonObject.optJSONArray("notifications");
							
							// A separate preferences file that remembers the newest id already
							// alerted on, so the comparison still works after a restart.
							SharedPreferences notifyShare =
									getSharedPreferences(
											"notification_alerts",
											Activity.MODE_PRIVATE
									);
							
							// Element 0 is taken as the newest, so the server's ordering decides
							// what counts as new; a missing or empty array leaves the id blank.
							String latestId = "";
							
							if (notifications != null && notifications.optJSONObject(0) != null) {
								
								latestId =
										notifications.optJSONObject(0)
												.optString("id", "");
							}
							
							String lastAlertId = notifyShare.getString("latest_id", "");
							
							// A blank latestId skips the alert and leaves the stored id as it was.
							if (latestId.equals("")) {
								
							} else {
								
								// Example: stored "12" and first id "13" plays the tone and stores
								// "13". On first run the stored value is blank, so "13" is stored
								// without a tone.
								if (!latestId.equals(lastAlertId)) {
									
									// Play an alert only when a previously seen id is replaced by a newer one
									if (!lastAlertId.equals("")) {
										
										ToneGenerator toneGenerator =
												new ToneGenerator(
														AudioManager.STREAM_NOTIFICATION,
														ToneGenerator.MAX_VOLUME
												);
										
										toneGenerator.startTone(
												ToneGenerator.TONE_PROP_ACK,
												250
										);
										
										// The Handler binds to the current thread's looper. The
										// 350 ms delay outlasts the 250 ms tone so the release
										// does not cut it short.
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												// Frees the tone's native resources once it has played.
												toneGenerator.release();
											}
										}, 350);
									}
									
									
									// apply writes in the background; the next response compares
									// against the id saved here.
									notifyShare.edit()
											.putString("latest_id", latestId)
											.apply();
								}
							}
							
							// Cleared again so the list shows only what this response builds.
							notification_list.removeAllViews();
							
							// A missing or empty array shows a single centred text instead of
							// cards.
							if (notifications == null ||
							    notifications.length() == 0) {
								
								TextView empty = new TextView(NotificationActivity.this);
								empty.setText("अभी कोई notification नहीं है");
								empty.setTextSize(17f);
								empty.setGravity(android.view.Gravity.CENTER);
								empty.setPadding(20, 50, 20, 50);
								
								notification_list.addView(empty);
								
								return;
							}
							
							// getJSONObject throws if an element is not an object; the outer catch
							// then stops the loop, and the cards already added stay on screen.
							for (int i = 0; i < notifications.length(); i++) {
								
								JSONObject n = notifications.getJSONObject(i);
								
								String title =
										n.optString("title", "");
								
								String messageText =
										n.optString("message", "");
								
								String image =
										n.optString("image", "");
								
								String createdAt =
										n.optString("created_at", "");
								
								LinearLayout card = new LinearLayout(NotificationActivity.this);
								card.setOrientation(LinearLayout.VERTICAL);
								card.setPadding(15, 15, 15, 15);
								
								GradientDrawable bg = new GradientDrawable();
								bg.setColor(0xFFFFFFFF);
								bg.setCornerRadius(22f);
								bg.setStroke(1, 0xFFCCCCCC);
								card.setBackground(bg);
								
								LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT
								);
								
								cardParams.setMargins(8, 8, 8, 12);
								card.setLayoutParams(cardParams);
								
								// Shows the stock gallery icon until the downloaded bitmap
								// replaces it.
								ImageView notificationImg = new ImageView(NotificationActivity.this);
								
								// Converts 180 dp to pixels; for example, density 2.0 gives 360
								// px.
								LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int)(180 * getResources().getDisplayMetrics().density)
								);
								
								notificationImg.setLayoutParams(imgParams);
								notificationImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
								notificationImg.setImageResource(android.R.drawable.ic_menu_gallery);
								
								card.addView(notificationImg);
								
								TextView titleView = new TextView(NotificationActivity.this);
								titleView.setText(title);
								titleView.setTextSize(19f);
								titleView.setTextColor(0xFF000000);
								titleView.setTypeface(null, Typeface.BOLD);
								titleView.setPadding(5, 15, 5, 5);
								
								card.addView(titleView);
								
								TextView messageView = new TextView(NotificationActivity.this);
								messageView.setText(messageText);
								messageView.setTextSize(16f);
								messageView.setTextColor(0xFF444444);
								messageView.setPadding(5, 5, 5, 8);
								
								card.addView(messageView);
								
								TextView dateView = new TextView(NotificationActivity.this);
								dateView.setText(createdAt);
								dateView.setTextSize(12f);
								dateView.setTextColor(0xFF888888);
								dateView.setPadding(5, 3, 5, 3);
								
								card.addView(dateView);
								
								// The card is added before its image loads, so the text appears at
								// once and the picture fills in later.
								notification_list.addView(card);
								
								if (!image.equals("")) {
									
									// A path without a scheme is prefixed with the shop's site
									// root; for example, "uploads/a.jpg" becomes the root plus
									// "uploads/a.jpg".
									if (!image.startsWith("http://") &&
									    !image.startsWith("https://")) {
										
										image =
												"https://dairy-shop.example/" + image;
									}
									
									// image is reassigned above, so the anonymous Runnable needs
									// an effectively final copy to capture.
									String finalImage = image;
									
									// Each image gets its own thread, because network access is
									// not allowed on the main thread.
									new Thread(new Runnable() {
										@Override
										public void run() {
											
											HttpURLConnection connection = null;
											try {
												
												URL url = new URL(finalImage);
												
												connection =
														(HttpURLConnection) url.openConnection();
												
												// Connecting and reading each give up after 10
												// seconds, which ends in the catch below.
												connection.setConnectTimeout(10000);
												connection.setReadTimeout(10000);
												connection.connect();
												
												InputStream input =
														connection.getInputStream();
												
												// decodeStream returns null for data it cannot
												// decode, and the placeholder then stays.
												Bitmap bitmap =
														BitmapFactory.decodeStream(input);
												
												input.close();
												
												if (bitmap != null) {
													
													// post runs the update on the UI thread, which is
													// the only thread allowed to touch views.
													notificationImg.post(new Runnable() {
														@Override
														public void run() {
															
															notificationImg.setImageBitmap(bitmap);
														}
													});
												}
												
											} catch (Exception e) {
												// Failures are only logged, and the placeholder
												// stays.
												e.printStackTrace();
											} finally {
												// Releases the connection on success and on error alike.
												if (connection != null) connection.disconnect();
											}
										}
									}).start();
								}
							}
							
						} catch (Exception e) {
							
							Toast.makeText(
									NotificationActivity.this,
									"JSON Error: " + e.toString(),
									Toast.LENGTH_LONG
							).show();
						}
					}
					
					@Override
					public void onErrorResponse(
							String tag,
							String message) {
						
						// A network or server failure shows the listener's message in a long toast
						// and leaves the list empty.
						Toast.makeText(
								NotificationActivity.this,
								"Server Error: " + message,
								Toast.LENGTH_LONG
						).show();
					}
				}
		);
	}
	
	
	/**
	 * Asks for the notifications tied to the phone number stored in share; with no phone stored it
	 * shows a message and sends nothing.
	 */
	public void _loadNotifications() {
		LinearLayout notification_list =  findViewById(R.id.notification_list);
		String phone = share.getString("phone", "");
		
		if (phone.equals("")) {
			SketchwareUtil.showMessage(getApplicationContext(), "Phone नहीं मिला");
			return;
		}
		
		// The POST form fields come from getParams at the end of this request.
		StringRequest request = new StringRequest(Request.Method.POST,
				"https://dairy-shop.example/user_notification_api.php",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject json = new JSONObject(response);
							// Shows the server's "message" if there is one, otherwise a fixed
							// fallback text.
							if (!json.optBoolean("success", false)) {
								SketchwareUtil.showMessage(getApplicationContext(), json.optString("message", "Notification load failed"));
								return;
							}
							
							// The list is cleared only after a successful response, so a failed
							// load keeps the existing cards.
							notification_list.removeAllViews();
							JSONArray notifications = json.optJSONArray("notifications");
							
							if (notifications == null || notifications.length() == 0) {
								TextView empty = new TextView(NotificationActivity.this);
								empty.setText("कोई नई सूचना नहीं है");
								empty.setTextSize(16f);
								empty.setTextColor(0xFF888888);
								empty.setGravity(Gravity.CENTER);
								empty.setPadding(20, 80, 20, 80);
								notification_list.addView(empty);
								return;
							}
							
							for (int i = 0; i < notifications.length(); i++) {
								JSONObject n = notifications.getJSONObject(i);
								// A missing id defaults to 0, which the click handler below treats
								// as "cannot mark read".
								int notificationId = n.optInt("id", 0);
								String title = n.optString("title", "");
								String messageText = n.optString("message", "");
								String image = n.optString("image", "");
								String createdAt = n.optString("created_at", "");
								
								LinearLayout card = new LinearLayout(NotificationActivity.this);
								card.setOrientation(LinearLayout.VERTICAL);
								card.setPadding(25, 20, 25, 20);
								LinearLayout.LayoutParams cardParam = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT
								);
								cardParam.setMargins(15, 10, 15, 10);
								card.setLayoutParams(cardParam);
								
								GradientDrawable cardBg = new GradientDrawable();
								cardBg.setColor(0xFFFFFFFF);
								cardBg.setCornerRadius(20f);
								cardBg.setStroke(2, 0xFFCCCCCC);
								card.setBackground(cardBg);
								
								// The image view is created only when there is an image value. The
								// value goes to URL unchanged, and anything URL cannot parse ends
								// in the catch and leaves the view empty.
								if (!image.equals("")) {
									ImageView img = new ImageView(NotificationActivity.this);
									// The height is 400 raw pixels, not scaled by density.
									LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											400
									);
									imgParam.setMargins(0, 0, 0, 15);
									img.setLayoutParams(imgParam);
									img.setScaleType(ImageView.ScaleType.CENTER_CROP);
									card.addView(img);
									
									// Simple image loader
									new AsyncTask<Void, Void, Bitmap>() {
										@Override
										protected Bitmap doInBackground(Void... voids) {
											HttpURLConnection conn = null;
											try {
												URL url = new URL(image);
												conn = (HttpURLConnection) url.openConnection();
												conn.setConnectTimeout(10000);
												conn.setReadTimeout(10000);
												conn.connect();
												java.io.InputStream is = conn.getInputStream();
												Bitmap bmp = BitmapFactory.decodeStream(is);
												is.close();
												return bmp;
											} catch (Exception e) {
												// Any failure yields null, so onPostExecute leaves
												// the view unchanged.
												return null;
											} finally {
												if (conn != null) conn.disconnect();
											}
										}
										@Override
										protected void onPostExecute(Bitmap bmp) {
											if (bmp != null) img.setImageBitmap(bmp);
										}
									}.execute();
								}
								
								TextView titleText = new TextView(NotificationActivity.this);
								titleText.setText(title);
								titleText.setTextSize(19f);
								titleText.setTextColor(0xFF000000);
								titleText.setTypeface(null, Typeface.BOLD);
								titleText.setPadding(0, 5, 0, 5);
								card.addView(titleText);
								
								TextView msgText = new TextView(NotificationActivity.this);
								msgText.setText(messageText);
								msgText.setTextSize(16f);
								msgText.setTextColor(0xFF444444);
								msgText.setPadding(0, 5, 0, 5);
								card.addView(msgText);
								
								TextView dateText = new TextView(NotificationActivity.this);
								dateText.setText(createdAt);
								dateText.setTextSize(12f);
								dateText.setTextColor(0xFF888888);
								dateText.setPadding(0, 8, 0, 0);
								card.addView(dateText);
								
								// Mark the notification as read on tap and dim the card on success
								card.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Ids of zero or below send no request.
										if (notificationId <= 0) return;
										
										// Sends the same endpoint with action "read". On a success
										// response the card is dimmed to 0.7 alpha; errors and bad
										// JSON are ignored.
										StringRequest readRequest = new StringRequest(Request.Method.POST,
												"https://dairy-shop.example/user_notification_api.php",
												new Response.Listener<String>() {
													@Override
													public void onResponse(String response) {
														try {
															JSONObject json = new JSONObject(response);
															if (json.optBoolean("success", false)) {
																card.setAlpha(0.7f);
															}
														} catch (Exception e) {
														}
													}
												},
												new Response.ErrorListener() {
													@Override
													public void onErrorResponse(VolleyError error) {
													}
												}) {
											// Sends the form fields action=read, id and the phone
											// number captured when the list was loaded.
											@Override
											protected Map<String, String> getParams() {
												HashMap<String, String> map = new HashMap<>();
												map.put("action", "read");
												map.put("id", String.valueOf(notificationId));
												map.put("phone", phone);
												return map;
											}
										};
										RequestNetwork.queue(NotificationActivity.this).add(readRequest);
									}
								});
								
								notification_list.addView(card);
							}
						} catch (Exception e) {
							SketchwareUtil.showMessage(getApplicationContext(), "Error: " + e.getMessage());
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						SketchwareUtil.showMessage(getApplicationContext(), "Internet/Server Error");
					}
				}) {
			// Sends the form fields action=get and phone; the server uses them to select this
			// user's notifications.
			@Override
			protected Map<String, String> getParams() {
				HashMap<String, String> map = new HashMap<>();
				map.put("action", "get");
				map.put("phone", phone);
				return map;
			}
		};
		
		RequestNetwork.queue(this).add(request);
	}
}
