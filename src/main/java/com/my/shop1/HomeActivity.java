/*
 * Builds the shop's home screen and wires its navigation, side menu and three server-fed sections.
 * onCreate inflates the view binding, then initialize sets tap handlers that mostly start another
 * screen and finish this one. initializeLogic runs next: it attaches a popup side menu, fetches
 * ads for a banner slider that rotates on a main-thread Handler, loads an unread-notification
 * count into a badge, and fills a product list. The banner section shares two parallel URL/number
 * lists and two index holders between its download threads, UI callbacks and the ad click handler.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
	
	private HomeBinding binding;
	
	/**
	 * One Intent shared by every navigation handler in initialize; each handler sets its action
	 * and target class again before starting it.
	 */
	private Intent intent = new Intent();
	private SharedPreferences share;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before setContentView, and initialize and initializeLogic both
		// read views from it or from the content it installs.
		binding = HomeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		// Opens the private preferences file named "share".
		share = getSharedPreferences("share", Activity.MODE_PRIVATE);
		binding.homeAdList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		binding.linearBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		binding.imgMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		// Navigation pattern used below: start the target screen, then finish this one, so Back
		// does not return to the home screen.
		binding.imgNotification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), NotificationActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.boxRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), RateActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.boxNotification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), NotificationActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.boxChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), ChaActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.btnViewAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), ProductActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.homeProductList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		// Starts a new HomeActivity and finishes this one, so the whole screen is rebuilt and
		// every section is fetched again.
		binding.nHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), HomeActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.nRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), RateActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.nChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), ChaActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.linear15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), ProfileActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	/**
	 * Runs after initialize, so a listener set here on a view replaces any listener set there on
	 * the same view.
	 */
	private void initializeLogic() {

  /* ===============================
   HAMBURGER MENU
================================ */

ImageView img_menu = findViewById(R.id.img_menu);

// The sidebar and popup are built from scratch on each tap, so menu rows never pile up across
// openings.
img_menu.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {

LinearLayout sidebar = new LinearLayout(HomeActivity.this);
sidebar.setOrientation(LinearLayout.VERTICAL);
sidebar.setBackgroundColor(Color.WHITE);

// Converts 300 dp to pixels; on a density of 2.0 the popup is 600 px wide.
int width = (int)(300 * getResources().getDisplayMetrics().density);

// Passing true makes the popup focusable, so it takes key and touch focus until dismissed.
PopupWindow popup = new PopupWindow(
sidebar,
width,
WindowManager.LayoutParams.MATCH_PARENT,
true
);

// Setting a background together with outside-touchable lets a tap outside the sidebar close it.
popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
popup.setOutsideTouchable(true);

TextView title = new TextView(HomeActivity.this);
title.setText("Sample Store");
title.setTextSize(22);
title.setTextColor(Color.WHITE);
title.setGravity(Gravity.CENTER_VERTICAL);

int padding = (int)(20 * getResources().getDisplayMetrics().density);
title.setPadding(padding,0,padding,0);
title.setBackgroundColor(Color.rgb(40,116,240));

sidebar.addView(title,
new LinearLayout.LayoutParams(
LinearLayout.LayoutParams.MATCH_PARENT,
(int)(70 * getResources().getDisplayMetrics().density)
));

// Helper that appends one 55 dp row to the sidebar; rows appear in the order of the accept calls
// below.
java.util.function.BiConsumer<String, View.OnClickListener> createMenuItem =
(text, listener) -> {

TextView item = new TextView(HomeActivity.this);
item.setText(text);
item.setTextSize(17);
item.setTextColor(Color.DKGRAY);
item.setGravity(Gravity.CENTER_VERTICAL);
item.setPadding(padding,0,padding,0);
item.setBackgroundColor(Color.WHITE);
item.setOnClickListener(listener);

sidebar.addView(item,
new LinearLayout.LayoutParams(
LinearLayout.LayoutParams.MATCH_PARENT,
(int)(55 * getResources().getDisplayMetrics().density)
));
};

// Menu Items

createMenuItem.accept("⌂  Home", new View.OnClickListener() {
@Override
public void onClick(View view) {

// Already on the home screen, so this row only closes the menu.
popup.dismiss();
}
});

createMenuItem.accept("👤  My Profile", new View.OnClickListener() {
@Override
public void onClick(View view) {

popup.dismiss();
// If the profile screen cannot be started, the exception is caught and a short toast is shown
// instead.
try {
Intent i = new Intent(HomeActivity.this, ProfileActivity.class);
startActivity(i);
} catch (Exception e) {
Toast.makeText(HomeActivity.this, "Profile page नहीं मिली", Toast.LENGTH_SHORT).show();
}
}
});

createMenuItem.accept("🔔  Notifications", new View.OnClickListener() {
@Override
public void onClick(View view) {

popup.dismiss();
try {
Intent i = new Intent(HomeActivity.this, NotificationActivity.class);
startActivity(i);
} catch (Exception e) {
Toast.makeText(HomeActivity.this, "Notification page नहीं मिली", Toast.LENGTH_SHORT).show();
}
}
});

createMenuItem.accept("💬  Chat / Help", new View.OnClickListener() {
@Override
public void onClick(View view) {

popup.dismiss();
Intent intent = new Intent(HomeActivity.this, ChaActivity.class);
startActivity(intent);
}
});

createMenuItem.accept("🔒  Privacy Policy", new View.OnClickListener() {
@Override
public void onClick(View view) {

popup.dismiss();
Intent intent = new Intent(HomeActivity.this, PrivacyActivity.class);
startActivity(intent);
}
});

createMenuItem.accept("ℹ  About Us", new View.OnClickListener() {
@Override
public void onClick(View view) {

popup.dismiss();
Intent intent = new Intent(HomeActivity.this, AboutActivity.class);
startActivity(intent);
}
});

// A zero-height space with weight 1 takes the leftover height, pushing the website row to the
// bottom of the sidebar.
Space spacer = new Space(HomeActivity.this);
LinearLayout.LayoutParams spacerParams =
new LinearLayout.LayoutParams(1, 0, 1);
sidebar.addView(spacer, spacerParams);

TextView website = new TextView(HomeActivity.this);
website.setText("🌐  Website बनवाने के लिए");
website.setTextSize(16);
website.setTextColor(Color.WHITE);
website.setGravity(Gravity.CENTER);
website.setBackgroundColor(Color.rgb(40,116,240));
website.setPadding(padding,0,padding,0);

website.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {

popup.dismiss();
try {

String phone = "910000000000";
String text = "Hello, mujhe website banwani hai.";

// Uri.encode escapes the spaces and punctuation so the message survives as the text query
// parameter of the wa.me link.
String url = "https://wa.me/" + phone + "?text=" + Uri.encode(text);

Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
startActivity(i);

} catch (Exception e) {}
}
});

sidebar.addView(website,
new LinearLayout.LayoutParams(
LinearLayout.LayoutParams.MATCH_PARENT,
(int)(60 * getResources().getDisplayMetrics().density)
));

// Anchored to the activity's content view at offset 0,0, so the sidebar opens flush against the
// top-left edge.
popup.showAtLocation((View) findViewById(android.R.id.content),
Gravity.TOP | Gravity.LEFT,
0,
0);
}
});

/* ================= ADS SLIDER ================= */

final LinearLayout ad_list = findViewById(R.id.home_ad_list);

// Clears whatever the layout held, leaving one ImageView as the slider's only child.
ad_list.removeAllViews();

// Single ImageView that shows the current banner
final ImageView adImage = new ImageView(HomeActivity.this);

LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
LinearLayout.LayoutParams.MATCH_PARENT,
(int)(160 * getResources().getDisplayMetrics().density)
);
// Margins are raw pixels, unlike the 160 dp height above.
imgParams.setMargins(8, 8, 8, 8);
adImage.setLayoutParams(imgParams);
adImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
GradientDrawable imgCardBg = new GradientDrawable();
imgCardBg.setColor(Color.WHITE);
imgCardBg.setCornerRadius(25);

adImage.setBackground(imgCardBg);
// Clipping to the outline makes the bitmap follow the rounded corners of the white background.
adImage.setClipToOutline(true);
ad_list.addView(adImage);

// Parallel lists: index i in each holds the banner URL and contact number of the same ad, so they
// are always added together.
final java.util.ArrayList<String> imageUrls = new java.util.ArrayList<>();
final java.util.ArrayList<String> whatsappNumbers = new java.util.ArrayList<>();

// One-element arrays let the anonymous listeners and runnables change the shared banner indexes,
// since captured locals must be effectively final. The slider advances current to the banner whose
// download started last; shown is the banner on screen, which the ad click reads.
final int[] current = new int[1];
final int[] shown = new int[1];

// Created on the main thread during onCreate, so runnables posted here run on the UI thread.
final android.os.Handler sliderHandler = new android.os.Handler();

com.android.volley.RequestQueue queue = RequestNetwork.queue(HomeActivity.this);

// The request is only queued here; the code after queue.add runs before any response, so the ad
// click can fire while both lists are still empty.
com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
com.android.volley.Request.Method.GET,
"https://store.example/ads_api.php",
new com.android.volley.Response.Listener<String>() {

@Override
public void onResponse(String response) {

try {

JSONObject resp = new JSONObject(response);

// A missing or false success flag, or a missing ads array, leaves the slider showing nothing.
if (!resp.optBoolean("success", false)) return;

JSONArray adsArray = resp.optJSONArray("ads");

if (adsArray == null) return;

// Clearing first keeps the two lists in step if a response is handled again.
imageUrls.clear();
whatsappNumbers.clear();

for (int i = 0; i < adsArray.length(); i++) {

JSONObject ad = adsArray.getJSONObject(i);

String image = ad.optString("banner_image", "");
String whatsapp = ad.optString("whatsapp", "");

// Ads without a banner image are skipped entirely, so their number is never stored and indexes
// stay aligned.
if (!image.equals("")) {

// Relative paths are prefixed with the site base; values already starting with http are used
// as-is.
if (!image.startsWith("http")) {
image = "https://store.example/" + image;
}

imageUrls.add(image);
whatsappNumbers.add(whatsapp);
}
}

if (imageUrls.size() == 0) return;

current[0] = 0;

// Shows banner 0 at once on a background thread, since network access is not allowed on the UI
// thread; shown keeps its default of 0, which matches.
Runnable firstLoad = new Runnable() {

@Override
public void run() {

java.net.HttpURLConnection conn = null;

try {

java.net.URL url = new java.net.URL(imageUrls.get(0));

conn =
(java.net.HttpURLConnection) url.openConnection();

conn.setConnectTimeout(10000);
conn.setReadTimeout(10000);

conn.connect();

java.io.InputStream input = conn.getInputStream();

// Returns null when the bytes are not a decodable image, in which case the view is left unchanged.
final Bitmap bmp = BitmapFactory.decodeStream(input);

input.close();

if (bmp != null) {

// Views may only be touched on the UI thread, so the decoded bitmap is handed over here.
runOnUiThread(new Runnable() {

@Override
public void run() {

adImage.setImageBitmap(bmp);
}
});
}

} catch (Exception e) {
e.printStackTrace();
} finally {

// Releases the connection and its stream on success and on error alike.
if (conn != null) {
conn.disconnect();
}
}
}
};

new Thread(firstLoad).start();

Runnable slider = new Runnable() {

@Override
public void run() {

// Stops rotating once the screen is destroyed, e.g. after a button has finished it.
if (isDestroyed()) return;

if (imageUrls.size() == 0) return;

// Advances and wraps: with 3 banners the sequence after the first load is 1, 2, 0, 1; with 1
// banner it reloads index 0 every tick.
current[0]++;

if (current[0] >= imageUrls.size()) {
current[0] = 0;
}

final String imgUrl = imageUrls.get(current[0]);
// Copied into a final local so the download thread keeps the index it started with, even after
// current moves on.
final int index = current[0];

new Thread(new Runnable() {

@Override
public void run() {

java.net.HttpURLConnection conn = null;

try {

java.net.URL url = new java.net.URL(imgUrl);

conn =
(java.net.HttpURLConnection) url.openConnection();

conn.setConnectTimeout(10000);
conn.setReadTimeout(10000);

conn.connect();

java.io.InputStream input = conn.getInputStream();

final Bitmap bmp = BitmapFactory.decodeStream(input);

input.close();

if (bmp != null) {

runOnUiThread(new Runnable() {

@Override
public void run() {

// Fades out over 200 ms, swaps the bitmap, then fades back in over 300 ms.
adImage.animate()
.alpha(0f)
.setDuration(200)
.withEndAction(new Runnable() {

@Override
public void run() {

adImage.setImageBitmap(bmp);
// Set only when the new bitmap is actually on screen, so a tap during a download still opens the
// number of the banner the user sees.
shown[0] = index;

adImage.animate()
.alpha(1f)
.setDuration(300)
.start();
}
})
.start();
}
});

}

} catch (Exception e) {
e.printStackTrace();
} finally {

if (conn != null) {
conn.disconnect();
}
}
}
}).start();

// Reschedules itself, so banners keep rotating every 4000 ms while the screen lives.
sliderHandler.postDelayed(this, 4000);
}
};

// First tick fires 4000 ms after the ads arrive; later ticks are scheduled by the runnable itself.
sliderHandler.postDelayed(slider, 4000);

} catch (Exception e) {
e.printStackTrace();
}
}

}, new com.android.volley.Response.ErrorListener() {

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {

error.printStackTrace();
}
});

queue.add(request);

/* ================= AD CLICK ================= */

adImage.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {

try {

// Guards the click that arrives before the ads response, when there is nothing to open.
if (whatsappNumbers.size() == 0) return;

String number = whatsappNumbers.get(shown[0]);

// Removes plus signs, spaces and dashes, so a stored value like "+1 555-0100" becomes "15550100".
number = number.replace("+", "")
.replace(" ", "")
.replace("-", "");

// An ad whose number is empty or only separators is not clickable.
if (number.equals("")) return;

Intent intent =
new Intent(Intent.ACTION_VIEW);

intent.setData(
Uri.parse("https://wa.me/" + number));

startActivity(intent);

} catch (Exception e) {

e.printStackTrace();
}
}
});
/* ===============================
        NOTIFICATION BADGE
      =============================== */

final TextView txtNotificationBadge =
findViewById(R.id.txt_notification_badge);

// Hidden by default; it only appears when a positive count arrives.
txtNotificationBadge.setVisibility(View.GONE);

new AsyncTask<Void, Void, Integer>() {

@Override
protected Integer doInBackground(Void... params) {

HttpURLConnection conn = null;

try {

URL url = new URL(
"https://store.example/notifications_api.php?action=count"
);

conn = (HttpURLConnection) url.openConnection();
conn.setRequestMethod("GET");
conn.setConnectTimeout(10000);
conn.setReadTimeout(10000);

BufferedReader reader =
new BufferedReader(
new InputStreamReader(
conn.getInputStream(),
"UTF-8"
)
);

StringBuilder sb = new StringBuilder();
String line;

// Lines are joined without separators, which is enough for parsing a JSON body.
while ((line = reader.readLine()) != null) {
sb.append(line);
}

reader.close();

JSONObject response =
new JSONObject(sb.toString());

if (response.optBoolean("success", false)) {
return response.optInt("unread_count", 0);
}

return -1;

} catch (Exception e) {

Log.e("NotificationBadge", "Count load failed", e);
return -1;

} finally {

if (conn != null) {
conn.disconnect();
}
}
}

@Override
protected void onPostExecute(Integer unreadCount) {

// Skips the update if the screen is already closing, e.g. after a navigation tap finished it.
if (isFinishing()) {
return;
}

// Zero, negative and failure results all hide the badge.
if (unreadCount == null || unreadCount <= 0) {
txtNotificationBadge.setVisibility(View.GONE);
return;
}

// Counts above 99 are capped for display: 150 shows as "99+", 7 shows as "7".
String badgeText =
unreadCount > 99
? "99+"
: String.valueOf(unreadCount);

txtNotificationBadge.setText(badgeText);
txtNotificationBadge.setVisibility(View.VISIBLE);
}

}.execute();

/* ================= PRODUCT SHOWCASE ================= */

final LinearLayout home_product_list =
findViewById(R.id.home_product_list);

// Removes layout placeholders before cards for the fetched items are appended.
home_product_list.removeAllViews();

RequestNetwork req =
new RequestNetwork(HomeActivity.this);

req.startRequestNetwork(
"GET",
"https://store.example/items_api.php",
"items",
new RequestNetwork.RequestListener() {

@Override
public void onResponse(
String tag,
String response,
HashMap<String, Object> responseHeaders
) {

try {

JSONObject resp =
new JSONObject(response);

// A false or missing success flag shows a toast and adds no cards.
if (!resp.optBoolean("success", false)) {

Toast.makeText(
HomeActivity.this,
"Items data नहीं मिला",
Toast.LENGTH_LONG
).show();

return;
}

// Throws if the items key is missing, which the outer catch reports as an "Error:" toast.
JSONArray itemsArray =
resp.getJSONArray("items");

// Each item gets a vertical card of image, name and price, added in the order the server returns
// them.
for (int i = 0; i < itemsArray.length(); i++) {

JSONObject item =
itemsArray.getJSONObject(i);

final String itemName =
item.optString("item_name");

final String price =
item.optString("default_price");

final String image =
item.optString("image");

LinearLayout card =
new LinearLayout(HomeActivity.this);

card.setOrientation(
LinearLayout.VERTICAL
);

card.setPadding(12, 12, 12, 12);

LinearLayout.LayoutParams cardParams =
new LinearLayout.LayoutParams(
LinearLayout.LayoutParams.MATCH_PARENT,
LinearLayout.LayoutParams.WRAP_CONTENT
);

cardParams.setMargins(5, 5, 0, 15);
card.setLayoutParams(cardParams);

final ImageView productImage =
new ImageView(HomeActivity.this);

// Image height is 220 raw pixels, so its size on screen varies with display density.
productImage.setLayoutParams(
new LinearLayout.LayoutParams(
LinearLayout.LayoutParams.MATCH_PARENT,
220
)
);

productImage.setScaleType(
ImageView.ScaleType.FIT_CENTER
);

TextView name =
new TextView(HomeActivity.this);

name.setText(itemName);
name.setTextSize(17);
name.setPadding(0, 8, 0, 4);

TextView priceText =
new TextView(HomeActivity.this);

// The price string is shown as given, after a rupee sign.
priceText.setText("₹" + price);
priceText.setTextSize(18);

card.addView(productImage);
card.addView(name);
card.addView(priceText);

home_product_list.addView(card);

String imageUrl;

if (!image.startsWith("http")) {
imageUrl =
"https://store.example/" + image;
} else {
imageUrl = image;
}

// One download thread per item; cards appear immediately and their images fill in as each download
// finishes, in no fixed order.
new Thread(new Runnable() {

@Override
public void run() {

HttpURLConnection conn = null;

try {

URL url =
new URL(imageUrl);

conn =
(HttpURLConnection)
url.openConnection();

conn.connect();

InputStream inputStream =
conn.getInputStream();

final Bitmap bitmap =
BitmapFactory.decodeStream(
inputStream
);

runOnUiThread(
new Runnable() {

@Override
public void run() {

// A failed decode leaves the card without an image rather than clearing it.
if (bitmap != null) {
productImage.setImageBitmap(
bitmap
);
}
}
}
);

} catch (Exception e) {
// ignore image error
} finally {

if (conn != null) {
conn.disconnect();
}
}
}
}).start();
}

} catch (Exception e) {

// Any parse failure after some cards were added leaves those cards in place and shows the
// exception text.
Toast.makeText(
HomeActivity.this,
"Error: " + e.toString(),
Toast.LENGTH_LONG
).show();
}
}

@Override
public void onErrorResponse(
String tag,
String message
) {

// Request-level failures are shown to the user with the message from the network layer.
Toast.makeText(
HomeActivity.this,
"Server Error: " + message,
Toast.LENGTH_LONG
).show();
}
}
);
	
}
}
