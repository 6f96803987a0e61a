/*
 * Shows the login form, checks that phone and password are non-empty, posts them through
 * RequestNetwork and moves to HomeActivity when the reply text contains a success flag. onCreate
 * inflates LoginBinding, then initialize wires the shared preferences, the request object and the
 * click handlers, and initializeLogic prefills the phone field from the saved value. The two image
 * listeners switch to RegisterActivity and close this screen.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {
	
	private LoginBinding binding;

	/**
	 * Rebuilt on each valid login click, so keys from an earlier attempt never reach setParams.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> params = new HashMap<>();
	
	private SharedPreferences share;
	/**
	 * One Intent shared by every navigation in this activity; its class is set just before each
	 * startActivity.
	 */
	private Intent intent = new Intent();
	private RequestNetwork request;
	private RequestNetwork.RequestListener _request_request_listener;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = LoginBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		share = getSharedPreferences("share", Activity.MODE_PRIVATE);
		request = new RequestNetwork(this);
		
		// The listener field is read only when the button is clicked, which is after initialize
		// has finished assigning it further down.
		binding.btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Phone is checked first, so with both fields empty only the phone message is
				// shown.
				if (binding.editPhone.getText().toString().equals("")) {
					binding.txtError.setText("\"कृपया अपना मोबाइल नंबर डालें\"");
				} else {
					if (binding.editPassword.getText().toString().equals("")) {
						binding.txtError.setText("\"कृपया अपना पासवर्ड डालें\"");
					} else {
						map = new HashMap<>();
						map.put("phone", binding.editPhone.getText().toString());
						map.put("password", binding.editPassword.getText().toString());
						request.setParams(map, 0);
						request.startRequestNetwork("POST", "https://shop.example/Login.php\n\n", "\"login\"", _request_request_listener);
					}
				}
			}
		});
		
		binding.imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), RegisterActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		binding.imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setClass(getApplicationContext(), RegisterActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		_request_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Success is judged by a plain substring test on the response body, not by parsing
				// JSON; any other body, including an error payload, is shown as is in txtError.
				if (_param2.contains("\"success\":true")) {
					binding.txtError.setText("\"login successful\"");
					// Only the phone number is saved, with commit, so it is written before the
					// screen changes and initializeLogic can prefill it next time.
					share.edit().putString("phone", binding.editPhone.getText().toString()).commit();
					intent.setClass(getApplicationContext(), HomeActivity.class);
					startActivity(intent);
					finish();
				} else {
					binding.txtError.setText(_param2);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				binding.txtError.setText(_param2);
			}
		};
	}
	
	private void initializeLogic() {
		// The empty-string default leaves the field blank when no phone has been saved yet.
		binding.editPhone.setText(share.getString("phone", ""));
	}
}
