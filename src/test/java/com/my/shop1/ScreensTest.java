package com.my.shop1;

import static com.my.shop1.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void homeControlsOpenTheirScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		int[] ids = {R.id.img_notification, R.id.box_rate, R.id.box_notification, R.id.box_chat, R.id.btn_view_all,
				R.id.n_home, R.id.n_rate, R.id.n_chat, R.id.linear15};
		Class<?>[] targets = {NotificationActivity.class, RateActivity.class, NotificationActivity.class, ChaActivity.class,
				ProductActivity.class, HomeActivity.class, RateActivity.class, ChaActivity.class, ProfileActivity.class};
		for (int i = 0; i < ids.length; i++) {
			home.findViewById(ids[i]).performClick();
			assertEquals(targets[i].getName(), nextStarted(home));
		}
		assertTrue(home.isFinishing());
	}

	@Test
	public void sideMenuRowsOpenTheirScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.img_menu).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		LinearLayout sidebar = (LinearLayout) popup.getContentView();
		assertEquals("Sample Store", ((TextView) sidebar.getChildAt(0)).getText().toString());
		String[] rows = {"⌂  Home", "👤  My Profile", "🔔  Notifications", "💬  Chat / Help", "🔒  Privacy Policy", "ℹ  About Us"};
		Class<?>[] targets = {null, ProfileActivity.class, NotificationActivity.class, ChaActivity.class, PrivacyActivity.class, AboutActivity.class};
		for (int i = 0; i < rows.length; i++) {
			TextView row = (TextView) sidebar.getChildAt(i + 1);
			assertEquals(rows[i], row.getText().toString());
			row.performClick();
			assertEquals(targets[i] == null ? null : targets[i].getName(), nextStarted(home));
		}
		assertTrue(!popup.isShowing());
		sidebar.getChildAt(sidebar.getChildCount() - 1).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.getDataString().startsWith("https://wa.me/910000000000?text="));
	}

	@Test
	public void profileShowsWhatShareHolds() {
		RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit()
				.putString("name", "Asha").putString("phone", "9876543210").putString("source", "Rampur")
				.putString("years", "4").putString("password", "pw1").commit();
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		int[] ids = {R.id.textview7, R.id.textview12, R.id.textview13, R.id.textview14, R.id.textview15};
		String[] values = {"Asha", "9876543210", "Rampur", "4", "pw1"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(values[i], ((TextView) profile.findViewById(ids[i])).getText().toString());
		}
		assertTrue(((TextView) profile.findViewById(R.id.textview15)).getTransformationMethod() instanceof PasswordTransformationMethod);
		profile.findViewById(R.id.btn_login).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(profile));
		profile.findViewById(R.id.imageview1).performClick();
		assertEquals(HomeActivity.class.getName(), nextStarted(profile));
	}

	@Test
	public void privacyAndAboutShowTheirTextAndGoHome() {
		Activity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
		assertTrue(((TextView) privacy.findViewById(R.id.txt_privacy)).getText().length() > 0);
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.txt_about)).getText().length() > 0);
		for (Activity a : new Activity[] {privacy, about}) {
			a.findViewById(R.id.imageview1).performClick();
			assertEquals(HomeActivity.class.getName(), nextStarted(a));
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void backImageOfEachListScreenOpensHome() {
		Class<?>[] screens = {ChaActivity.class, RateActivity.class, ProductActivity.class, NotificationActivity.class};
		for (Class<?> screen : screens) {
			@SuppressWarnings("unchecked")
			Activity a = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
			a.findViewById(R.id.imageview1).performClick();
			assertEquals(HomeActivity.class.getName(), nextStarted(a));
			assertTrue(a.isFinishing());
		}
	}
}
