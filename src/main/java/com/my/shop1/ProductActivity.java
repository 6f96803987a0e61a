/*
 * Shows a product list screen. onCreate inflates the layout through ProductBinding and wires the
 * top image to return to HomeActivity, then the screen requests the item list over the network.
 * Each item in the JSON reply becomes a card with an image, a name and a price, appended to the
 * product_rate_list container. Each card's image downloads on its own background thread and is set
 * on that card's ImageView back on the UI thread. A reply lacking success true or an items array,
 * or any parse failure, ends in a logged error and a toast.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class ProductActivity extends AppCompatActivity {
	
	
	/**
	 * Holds the views of the product layout; it is created in onCreate before any other member
	 * touches the screen.
	 */
	private ProductBinding binding;
	
	private SharedPreferences share;
	private RequestNetwork request;
	private RequestNetwork.RequestListener _request_request_listener;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ProductBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Both calls come after setContentView because initializeLogic looks up product_rate_list
		// in the content view and would get null if the layout were not set yet.
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		share = getSharedPreferences("share", Activity.MODE_PRIVATE);
		request = new RequestNetwork(this);
		// Tapping the top image opens HomeActivity and finishes this screen, so going back does
		// not return here.
		binding.imageview1.setOnClickListener(new View.OnClickListener() { public void onClick(View _view) { intent.setAction(Intent.ACTION_SEND); intent.setClass(getApplicationContext(), HomeActivity.class); startActivity(intent); finish();
			} });
		
		_request_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
	}
	
	private void initializeLogic() {
		LinearLayout product_rate_list = findViewById(R.id.product_rate_list);

// ✅ Safety check (crash से बचाव)
if (product_rate_list == null) {
    android.widget.Toast.makeText(this,
        "Product list layout नहीं मिला",
        android.widget.Toast.LENGTH_LONG).show();
    return;
}

// ✅ हर बार call होने पर duplicate products न जुड़ें
product_rate_list.removeAllViews();

// 🔁 Items API request
RequestNetwork api_request = new RequestNetwork(this);

// The third argument is the request tag; the listener below handles the reply after
// initializeLogic has already returned.
api_request.startRequestNetwork(
        "GET",
        "https://shop.example/items_api.php",
        "items",
        new RequestNetwork.RequestListener() {

    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {

        try {
            // ⚠️ API response {"items":[...]} JSON object होता है, isliye JSONObject use karo
            org.json.JSONObject obj = new org.json.JSONObject(response);
            // optJSONArray yields null when items is absent or is not an array, and the check
            // below turns that into an error.
            org.json.JSONArray items = obj.optJSONArray("items");

            // success defaults to false, so a reply without the flag is rejected; the thrown
            // message reaches the user through the final catch as "Error: " followed by that
            // message.
            if (!obj.optBoolean("success", false) || items == null) {
                throw new Exception("API में items नहीं मिले");
            }

            // ✅ purana content fir clean, fir API wale items daalo
            product_rate_list.removeAllViews();

            for (int i = 0; i < items.length(); i++) {

                // A non-object entry makes getJSONObject throw, which stops the loop; cards built
                // so far stay, and the error toast replaces the count toast.
                org.json.JSONObject pObj = items.getJSONObject(i);

                // Missing fields fall back to defaults, so an item with only an image still
                // renders as "Product" priced 0.
                String name = pObj.optString("item_name", "Product");
                String price = pObj.optString("default_price", "0");
                String imageUrl = pObj.optString("image", "");

                // ===============================
                // 🔹 PRODUCT CARD
                // ===============================

                // सबसे बाहर wrapper (card)
                LinearLayout card = new LinearLayout(ProductActivity.this);
                card.setOrientation(LinearLayout.VERTICAL);
                // Padding, margins and the image height below are raw pixels as the View API takes
                // them, so their physical size varies with screen density.
                card.setPadding(12, 12, 12, 12);
                card.setBackgroundColor(Color.WHITE); // white card look

                // card के लिए margin
                LinearLayout.LayoutParams cardParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                cardParams.setMargins(8, 8, 8, 12);
                card.setLayoutParams(cardParams);

                // 🔸 image
                ImageView imageView = new ImageView(ProductActivity.this);
                LinearLayout.LayoutParams imgParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                220
                        );
                imageView.setLayoutParams(imgParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // The order of addView calls sets the stacking inside the vertical card: image on
                // top, then name, then price.
                card.addView(imageView);

                // 🔸 product name
                TextView nameText = new TextView(ProductActivity.this);
                nameText.setText(name);
                nameText.setTextSize(18f);
                nameText.setTextColor(Color.BLACK);
                nameText.setPadding(0, 10, 0, 5);

                card.addView(nameText);

                // 🔸 price
                TextView priceText = new TextView(ProductActivity.this);
                // The price string is shown as sent with only the rupee sign in front, so "49.50"
                // appears as ₹49.50.
                priceText.setText("₹" + price);
                priceText.setTextSize(20f);
                priceText.setTextColor(Color.rgb(46, 125, 50)); // hari priced look

                card.addView(priceText);

                // product_rate_list में add
                product_rate_list.addView(card);

                // 🔽 image load

String cleanUrl = imageUrl.trim();

// relative path हो तो base URL जोड़ दो
if (!cleanUrl.startsWith("https://") && !cleanUrl.startsWith("http://")) {

    // Relative paths are joined to the site base after leading slashes are stripped, so
    // "/img/a.png" and "img/a.png" both end as the base followed by img/a.png; a blank value stays
    // empty and skips the download.
    if (!cleanUrl.isEmpty()) {
        cleanUrl = "https://shop.example/" + cleanUrl.replaceFirst("^/+", "");
    } else {
        cleanUrl = "";
    }
}

// image URL न हो तो image loading skip करो
if (!cleanUrl.isEmpty()) {

    // cleanUrl is reassigned above and so cannot be captured by the anonymous Runnable; this
    // effectively final copy is captured instead.
    String finalUrl = cleanUrl;

    // Each item with an image gets its own thread, and its card is already in the list, so
    // pictures fill in as their downloads finish, in any order.
    new Thread(new Runnable() {
        @Override
        public void run() {

            Bitmap bitmap = null;
            HttpURLConnection connection = null;

            try {
                URL url = new URL(finalUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Both waits are capped at ten seconds, so a stalled host ends the thread with a
                // logged exception instead of blocking it.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                // Only a 200 reply is decoded; any other status leaves bitmap null and the card
                // without a picture.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream inputStream = connection.getInputStream()) {
                        // decodeStream returns null for data it cannot decode as an image, which
                        // gives the same empty result.
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                }

            } catch (Exception e) {

    // Failures are logged under the PRODUCT_IMAGE tag with the URL as the message, and the card
    // keeps an empty image.
    android.util.Log.e("PRODUCT_IMAGE", finalUrl, e);
}
 finally {
                if (connection != null) connection.disconnect();
            }

            // bitmap is reassigned in the try block, so this final copy is what the UI Runnable
            // can capture.
            Bitmap result = bitmap;

            // Views may only be changed on the main thread, so the decoded image is handed over
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        imageView.setImageBitmap(result);
                    }
                }
            });

        }
    }).start();

}

            }

            android.widget.Toast.makeText(
                    ProductActivity.this,
                    "API में कुल प्रोडक्ट: " + items.length(),
                    android.widget.Toast.LENGTH_LONG
            ).show();

        } catch (Exception e) {

    android.util.Log.e("PRODUCT_API", "Error", e);

    android.widget.Toast.makeText(
            ProductActivity.this,
            "Error: " + e.getMessage(),
            android.widget.Toast.LENGTH_LONG
    ).show();
}

    }

    @Override
    public void onErrorResponse(String tag, String message) {
        // Failures reported through onErrorResponse show the given message in a toast, and the
        // list stays empty because it was cleared before the request.
        android.widget.Toast.makeText(
                ProductActivity.this,
                "Server Error: " + message,
                android.widget.Toast.LENGTH_LONG
        ).show();
    }
});
	}
	

}
