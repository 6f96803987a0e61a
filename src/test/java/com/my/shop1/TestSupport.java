package com.my.shop1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import shop.ShopServer;

/** Shared steps of the Robolectric tests. */
final class TestSupport {

	private TestSupport() {
	}

	/** The backend stand-in on the HTTPS port for one test, stopped after it. */
	static final class Shop extends ExternalResource {
		private ShopServer server;

		/** (Re)starts it fresh, with the shipped catalog or with these data lines. */
		void start(String... lines) throws Exception {
			after();
			String data = "stubs/server/shop.txt";
			if (lines.length > 0) {
				Path file = Files.createTempFile("shop", ".txt");
				Files.write(file, Arrays.asList(lines));
				data = file.toString();
			}
			server = ShopServer.start(data, 443);
		}

		void stop() {
			after();
		}

		@Override
		protected void after() {
			if (server != null) {
				server.stop();
				server = null;
			}
		}
	}

	/** Stores the phone in `share`, as register and log in do. */
	static void storePhone(String phone) {
		RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit().putString("phone", phone).commit();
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
