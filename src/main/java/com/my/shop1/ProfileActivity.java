/*
 * Shows the stored profile values from the share preferences file and offers two exits: the login
 * button opens LoginActivity and the top image opens HomeActivity, and each exit finishes this
 * screen. onCreate sets the layout, then initialize opens the preferences and wires the clicks.
 * Only after that does initializeLogic read the preferences, which needs share to be set first.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileActivity extends AppCompatActivity {
	
	
	private ProfileBinding binding;
	
	private SharedPreferences share;
	/**
	 * One Intent is reused by both click handlers; each handler sets its own target class before
	 * starting it.
	 */
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ProfileBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		
                  // The same preferences name as ProductActivity, so both screens read one shared
                  // store.
                  share = getSharedPreferences("share", Activity.MODE_PRIVATE);

                binding.btnLogin.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View _view) {                   
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setClass(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

                binding.imageview1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View _view) {                   
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setClass(getApplicationContext(), HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

          
             }
             
             private void initializeLogic() {
              // A key that was never saved shows as an empty string rather than null.
              binding.textview7.setText(share.getString("name", ""));
              binding.textview12.setText(share.getString("phone", ""));
              binding.textview13.setText(share.getString("source", ""));
              binding.textview14.setText(share.getString("years", ""));
              binding.textview15.setText(share.getString("password", ""));
              // The password is masked on screen; the view still holds the stored value.
              binding.textview15.setTransformationMethod(PasswordTransformationMethod.getInstance());
             }
             

}
