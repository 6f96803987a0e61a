package com.my.shop1;

import static com.my.shop1.TestSupport.nextStarted;
import static com.my.shop1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Rule
	public final TestSupport.Shop shop = new TestSupport.Shop();
	private final SharedPreferences share = RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE);

	@Before
	public void startShop() throws Exception {
		shop.start();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private RegisterActivity register(String phone) throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.edit_name, "Asha");
		type(reg, R.id.edit_phone, phone);
		type(reg, R.id.edit_source, "Rampur");
		type(reg, R.id.edit_years, "3");
		type(reg, R.id.edit_password, "secret");
		reg.findViewById(R.id.btn_register).performClick();
		return reg;
	}

	private LoginActivity login(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.edit_phone, phone);
		type(login, R.id.edit_Password, password);
		login.findViewById(R.id.btn_login).performClick();
		return login;
	}

	@Test
	public void registerStoresProfileThenLoginOpensHomeAndStoresPhone() throws Exception {
		RegisterActivity reg = register("9876543210");
		waitFor(() -> reg.isFinishing());
		assertEquals(LoginActivity.class.getName(), nextStarted(reg));
		assertEquals("Asha", share.getString("name", ""));
		assertEquals("9876543210", share.getString("phone", ""));
		assertEquals("Rampur", share.getString("source", ""));
		assertEquals("3", share.getString("years", ""));
		assertEquals("secret", share.getString("password", ""));

		share.edit().remove("phone").commit();
		LoginActivity login = login("9876543210", "secret");
		waitFor(() -> login.isFinishing());
		assertEquals(HomeActivity.class.getName(), nextStarted(login));
		assertEquals("9876543210", share.getString("phone", ""));
	}

	@Test
	public void shortPhoneWrongPasswordAndNoServerAreRefused() throws Exception {
		RegisterActivity reg = register("987654321");
		assertEquals("\"10 अंक का मोबाइल नंबर डालें\"", text(reg, R.id.txt_error));
		Thread.sleep(300);
		waitFor(() -> true);
		assertNull(nextStarted(reg));

		RegisterActivity ok = register("9123456780");
		waitFor(() -> ok.isFinishing());
		assertEquals(LoginActivity.class.getName(), nextStarted(ok));
		LoginActivity login = login("9123456780", "wrong");
		waitFor(() -> text(login, R.id.txt_error).contains("\"success\":false"));
		assertTrue(text(login, R.id.txt_error).contains("Wrong phone or password"));
		assertNull(nextStarted(login));
		assertTrue(!login.isFinishing());

		shop.stop();
		RegisterActivity offline = register("9345678120");
		assertTrue(!text(offline, R.id.txt_error).contains("successful"));
		waitFor(() -> text(offline, R.id.txt_error).equals("\"Ragister fail\""));
		assertNull(nextStarted(offline));
	}
}
