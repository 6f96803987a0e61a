package com.my.shop1;

import static com.my.shop1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Rule
	public final TestSupport.Shop shop = new TestSupport.Shop();

	private static HomeActivity openHome() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	private static String tappedAd(HomeActivity home, ImageView banner) {
		banner.performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void firstBannerShowsAtOnceAndTheTapFollowsTheRotation() throws Exception {
		shop.start();
		HomeActivity home = openHome();
		ImageView banner = (ImageView) ((LinearLayout) home.findViewById(R.id.home_ad_list)).getChildAt(0);
		waitFor(() -> banner.getDrawable() != null);
		assertEquals("https://wa.me/919876543210", tappedAd(home, banner));
		Drawable first = banner.getDrawable();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// The second banner shows once it has loaded and the fade has run.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return banner.getDrawable() != first;
		});
		assertEquals("https://wa.me/919123456780", tappedAd(home, banner));
	}

	@Test
	public void sliderStopsOnceHomeIsDestroyed() throws Exception {
		shop.start();
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		ImageView banner = (ImageView) ((LinearLayout) controller.get().findViewById(R.id.home_ad_list)).getChildAt(0);
		waitFor(() -> banner.getDrawable() != null);
		controller.get().findViewById(R.id.n_rate).performClick();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// Nothing is left to run later (an image that is still arriving may be posted for now).
		assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis());
	}

	@Test
	public void badgeShowsTheUnreadCountCappedAt99AndHidesAtZero() throws Exception {
		String[] hundred = new String[100];
		for (int i = 0; i < 100; i++) {
			hundred[i] = "notification|" + (i + 1) + "|t|m||2026-12-01 09:00:00";
		}
		String[][] catalogs = {{}, hundred, {"# no notifications"}};
		String[] shown = {"2", "99+", null};
		for (int i = 0; i < catalogs.length; i++) {
			shop.start(catalogs[i]);
			HomeActivity home = openHome();
			TextView badge = home.findViewById(R.id.txt_notification_badge);
			if (shown[i] == null) {
				Thread.sleep(1000);
				waitFor(() -> true);
				assertEquals(View.GONE, badge.getVisibility());
			} else {
				waitFor(() -> badge.getVisibility() == View.VISIBLE);
				assertEquals(shown[i], badge.getText().toString());
			}
		}
	}

	@Test
	public void showcaseHasACardPerItemWithNameAndPrice() throws Exception {
		shop.start();
		HomeActivity home = openHome();
		LinearLayout list = home.findViewById(R.id.home_product_list);
		waitFor(() -> list.getChildCount() == 4);
		LinearLayout card = (LinearLayout) list.getChildAt(0);
		assertEquals("Cow milk (1 L)", ((TextView) card.getChildAt(1)).getText().toString());
		assertEquals("₹60", ((TextView) card.getChildAt(2)).getText().toString());
		waitFor(() -> ((ImageView) card.getChildAt(0)).getDrawable() != null);
		// The third item's image path starts with a slash.
		waitFor(() -> ((ImageView) ((LinearLayout) list.getChildAt(2)).getChildAt(0)).getDrawable() != null);
	}
}
