/*
 * Shows the privacy screen from the privacy layout and returns to HomeActivity when the header
 * image is tapped.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
	
	private PrivacyBinding binding;
	
	private Intent intent = new Intent();
	private SharedPreferences share;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = PrivacyBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Reads the "share" preferences and wires the back click.
	 */
	private void initialize(Bundle _savedInstanceState) {
		share = getSharedPreferences("share", Activity.MODE_PRIVATE);
		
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
	}
	
	private void initializeLogic() {
	}
}
