/*
 * Shows the main layout as a splash screen, colours the status bar, and after two seconds opens
 * RegisterActivity and finishes itself. The delay runs on a Timer created with this instance,
 * which onDestroy cancels so a destroyed screen does not navigate later.
 */
package com.my.shop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

	private MainBinding binding;
	
	private Timer _timer = new Timer();
	
	private Intent intent = new Intent();
	private TimerTask Time;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = MainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		
	}
	
	private void initializeLogic() {
		Window window = getWindow();
		window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// Setting the status bar colour relies on the translucent-status flag being cleared and
		// the system-bar-background flag being set, which the two lines above do first.
		window.setStatusBarColor(0xFF2874F0);
		Time = new TimerTask() {
			@Override
			public void run() {
				// A TimerTask runs on the Timer's own background thread, so the activity switch is
				// posted to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						intent.setClass(getApplicationContext(), RegisterActivity.class);
						startActivity(intent);
						finish();
					}
				});
			}
		};
		// The delay is in milliseconds, so 2000 gives the two-second pause before RegisterActivity
		// opens.
		_timer.schedule(Time, 2000);
	}
	
	@Override
	protected void onDestroy() {
		// Stops the timer thread, and the task if it has not fired yet.
		_timer.cancel();
		super.onDestroy();
	}

}
