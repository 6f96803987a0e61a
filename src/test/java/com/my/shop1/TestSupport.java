package com.my.shop1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import shop.ShopServer;

/** Shared steps of the Robolectric tests. */
final class TestSupport {

	private TestSupport() {
	}

	/** The backend stand-in on the HTTPS port, fresh for each test. */
	static ShopServer startShop() throws Exception {
		return ShopServer.start(443);
	}

	/** The class name of the activity that a has started since the last call, or null. */
	static String nextStarted(Activity a) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
	}

	/** Runs the main looper until the condition holds, for at most 10 s of background work. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}
}
