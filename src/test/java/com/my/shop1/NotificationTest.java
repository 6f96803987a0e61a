package com.my.shop1;

import static com.my.shop1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	@Rule
	public final TestSupport.Shop shop = new TestSupport.Shop();
	private final SharedPreferences alerts = RuntimeEnvironment.getApplication().getSharedPreferences("notification_alerts", Context.MODE_PRIVATE);

	private static NotificationActivity open() {
		return Robolectric.buildActivity(NotificationActivity.class).setup().get();
	}

	private static String title(LinearLayout list, int index, int titleIndex) {
		return ((TextView) ((LinearLayout) list.getChildAt(index)).getChildAt(titleIndex)).getText().toString();
	}

	@Test
	public void aCardPerNotificationNewestFirstAndATonePerNewId() throws Exception {
		shop.start();
		LinearLayout list = open().findViewById(R.id.notification_list);
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("New rates", title(list, 0, 1));
		assertEquals("Welcome", title(list, 1, 1));
		assertEquals("2", alerts.getString("latest_id", ""));
		assertEquals(0, ShadowToneGenerator.getPlayedTones().size());

		alerts.edit().putString("latest_id", "1").commit();
		LinearLayout again = open().findViewById(R.id.notification_list);
		waitFor(() -> again.getChildCount() == 2);
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		assertEquals("2", alerts.getString("latest_id", ""));
	}

	@Test
	public void emptyListShowsTheEmptyText() throws Exception {
		shop.start("# no notifications");
		LinearLayout list = open().findViewById(R.id.notification_list);
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("अभी कोई notification नहीं है", ((TextView) list.getChildAt(0)).getText().toString());
	}

	@Test
	public void myNotificationsTapMarksReadDimsAndLowersTheBadge() throws Exception {
		shop.start();
		TestSupport.storePhone("");
		NotificationActivity screen = open();
		LinearLayout list = screen.findViewById(R.id.notification_list);
		waitFor(() -> list.getChildCount() == 2);
		screen._loadNotifications();
		assertEquals("Phone नहीं मिला", ShadowToast.getTextOfLatestToast());

		TestSupport.storePhone("9000000001");
		screen._loadNotifications();
		waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).hasOnClickListeners());
		LinearLayout card = (LinearLayout) list.getChildAt(0);
		assertEquals("New rates", title(list, 0, 1));
		card.performClick();
		waitFor(() -> card.getAlpha() == 0.7f);

		TextView badge = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.txt_notification_badge);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("1", badge.getText().toString());
		assertTrue(((LinearLayout) list.getChildAt(1)).getAlpha() == 1f);
	}
}
