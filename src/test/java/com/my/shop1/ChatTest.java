package com.my.shop1;

import static com.my.shop1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@Rule
	public final TestSupport.Shop shop = new TestSupport.Shop();

	@Before
	public void startShop() throws Exception {
		shop.start();
	}

	private static Activity openChat(String phone) {
		TestSupport.storePhone(phone);
		return Robolectric.buildActivity(ChaActivity.class).setup().get();
	}

	private static String bubble(LinearLayout messages, int index) {
		return ((TextView) messages.getChildAt(index)).getText().toString();
	}

	@Test
	public void threadLoadsAndASentMessageAppearsAfterTheReload() throws Exception {
		Activity chat = openChat("9000000001");
		LinearLayout messages = chat.findViewById(R.id.chat_messages);
		waitFor(() -> messages.getChildCount() == 1);
		assertEquals("Admin\nNamaste! Ask us anything here.\n2026-12-01 09:05:00", bubble(messages, 0));

		((EditText) chat.findViewById(R.id.edit_msg)).setText("Need 2 L milk");
		chat.findViewById(R.id.send_btn).performClick();
		waitFor(() -> messages.getChildCount() == 2);
		assertTrue(bubble(messages, 1).startsWith("आप\nNeed 2 L milk\n"));
		assertEquals("", ((EditText) chat.findViewById(R.id.edit_msg)).getText().toString());
		assertEquals("Chat लोड हो गई", ((TextView) chat.findViewById(R.id.txt_chat_status)).getText().toString());
	}

	@Test
	public void emptyMessageAndMissingPhoneSendNothing() throws Exception {
		Activity chat = openChat("9000000001");
		LinearLayout messages = chat.findViewById(R.id.chat_messages);
		waitFor(() -> messages.getChildCount() == 1);
		EditText edit = chat.findViewById(R.id.edit_msg);
		edit.setText("   ");
		chat.findViewById(R.id.send_btn).performClick();
		assertEquals("मैसेज लिखें", edit.getError().toString());
		assertTrue(chat.findViewById(R.id.send_btn).isEnabled());

		Activity noPhone = openChat("");
		assertFalse(noPhone.findViewById(R.id.send_btn).isEnabled());
		assertEquals("फोन नंबर नहीं मिला। दोबारा Login करें।", ((TextView) noPhone.findViewById(R.id.txt_chat_status)).getText().toString());
	}
}
