package com.my.shop1;

import static com.my.shop1.TestSupport.storePhone;
import static com.my.shop1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

	@Rule
	public final TestSupport.Shop shop = new TestSupport.Shop();

	private static String text(LinearLayout parent, int index) {
		return ((TextView) parent.getChildAt(index)).getText().toString();
	}

	private static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void productListHasACardPerItemAndToastsTheCount() throws Exception {
		shop.start();
		Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
		LinearLayout list = products.findViewById(R.id.product_rate_list);
		waitForToast("API में कुल प्रोडक्ट: 4");
		assertEquals(4, list.getChildCount());
		LinearLayout card = (LinearLayout) list.getChildAt(2);
		assertEquals("Paneer (250 g)", text(card, 1));
		assertEquals("₹95", text(card, 2));

		shop.stop();
		Robolectric.buildActivity(ProductActivity.class).setup();
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Server Error: "));
	}

	@Test
	public void ratesShowARowPerItemForTheStoredPhone() throws Exception {
		shop.start();
		storePhone("9000000001");
		Activity rates = Robolectric.buildActivity(RateActivity.class).setup().get();
		LinearLayout list = rates.findViewById(R.id.customer_rate_list);
		waitFor(() -> list.getChildCount() == 2);
		LinearLayout texts = (LinearLayout) ((LinearLayout) list.getChildAt(0)).getChildAt(1);
		assertEquals("Cow milk (1 L)", text(texts, 0));
		assertEquals("आपका रेट: ₹58", text(texts, 1));
	}

	@Test
	public void ratesToastWhenThereIsNothingToShow() throws Exception {
		shop.start("customer|Mina|9000000002|Sitapur|1|pw");
		storePhone("");
		Robolectric.buildActivity(RateActivity.class).setup();
		assertEquals("फोन नंबर नहीं मिला। दोबारा Login करें।", ShadowToast.getTextOfLatestToast());
		storePhone("9999999999");
		Robolectric.buildActivity(RateActivity.class).setup();
		waitForToast("This phone is not registered");
		storePhone("9000000002");
		Robolectric.buildActivity(RateActivity.class).setup();
		waitForToast("अभी आपके लिए कोई रेट उपलब्ध नहीं है");
		assertTrue(ShadowToast.shownToastCount() == 3);
	}
}
