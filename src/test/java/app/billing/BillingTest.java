/*
 * Robolectric tests of the billing code against the shared Store instance, which each test resets.
 * They cover the Remove ads screen's prices, unbought and bought purchases, the empty-token path,
 * owned-purchase queries, history and a timeout. They also cover the logo screen's start-up flags,
 * the response-code readers and each failure path of the SKU query.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.TextView;

import app.remote.InAppBillingListener;

import billingservice.BillingUtils;
import billingservice.InAppBillingService;
import billingservice.Store;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renlevia.vizio.remote.control.smartcast.InAppBillingUpdate;
import renlevia.vizio.remote.control.smartcast.R;
import renlevia.vizio.remote.control.smartcast.Ui;
import renlevia.vizio.remote.control.smartcast._LogoScreen_Vizio;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * The two product ids the billing screen queries.
	 */
	static final List<ProductEntry> PRODUCTS = Arrays.asList(new ProductEntry("remove_all_ads"), new ProductEntry("remove_interstitials"));

	@Before
	public void reset() {
		// Store and the ad flags are static, so each test starts with no purchases and no ads
		// removed.
		Store.INSTANCE.reset();
		_LogoScreen_Vizio.nativeAdsRemoved = false;
		_LogoScreen_Vizio.interstitialAdsRemoved = false;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Waits only on the first button's price, then expects the second to be set already.
	 */
	static InAppBillingUpdate openScreen() throws InterruptedException {
		InAppBillingUpdate screen = Robolectric.buildActivity(InAppBillingUpdate.class).setup().get();
		Ui.waitFor(() -> text(screen, R.id.buy_remove_all_ads).equals("$2.99"));
		assertEquals("$1.49", text(screen, R.id.buy_remove_interstitials));
		return screen;
	}

	@Test
	public void removeAdsScreenJobs() throws Exception {
		InAppBillingUpdate screen = openScreen();
		BillingClientCore client = screen.billingClient;

		// Nothing is bought yet, so the buy ends with code 1 and no flag changes.
		screen.removeAdsButton.performClick();
		Ui.waitFor(() -> text(screen, R.id.billing_status).equals("Not bought (code 1)"));
		assertFalse(_LogoScreen_Vizio.nativeAdsRemoved || _LogoScreen_Vizio.interstitialAdsRemoved);
		// The failed buy left no owned item, so the list is empty rather than null.
		assertTrue(client.queryPurchases("inapp").getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());

		// An empty token is rejected synchronously, and the callback's runOnUiThread runs inline
		// on this main test thread, so the status can be read at once.
		client.acknowledgePurchase(new AcknowledgeParams(""), screen.new PurchaseListener().new AcknowledgeCallback("remove_all_ads"));
		assertEquals("remove_all_ads not bought (code 5)", text(screen, R.id.billing_status));

		// After markBought, the same kind of click ends in acknowledgement and sets the
		// interstitial flag.
		Store.INSTANCE.markBought("remove_interstitials");
		screen.removeInterstitialButton.performClick();
		Ui.waitFor(() -> _LogoScreen_Vizio.interstitialAdsRemoved);
		// Buying interstitials alone must leave native ads in place.
		assertFalse(_LogoScreen_Vizio.nativeAdsRemoved);
		assertEquals("Bought remove_interstitials", text(screen, R.id.billing_status));

		Store.INSTANCE.markBought("remove_all_ads");
		screen.removeAdsButton.performClick();
		Ui.waitFor(() -> _LogoScreen_Vizio.nativeAdsRemoved);

		// Both purchases are owned now, in this order.
		assertEquals(Arrays.asList("remove_all_ads", "remove_interstitials"),
				client.queryPurchases("inapp").getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));
		// A one-element array lets the lambda store the records it receives.
		List<?>[] history = new List<?>[1];
		client.queryPurchaseHistoryAsync("inapp", (response, records) -> history[0] = records);
		Ui.waitFor(() -> history[0] != null);
		assertEquals(2, history[0].size());
		// The first record carries remove_all_ads's token, tying each token to its product id.
		assertTrue(history[0].get(0).toString().contains("\"purchaseToken\":\"token-remove_all_ads\""));

		// The main looper stays still past the timeout, so the query cannot answer in time.
		client.timeoutMillis = 1;
		client.querySkuDetailsAsync("inapp", PRODUCTS, new InAppBillingListener(screen));
		// Sleeps well past the 1 ms timeout so the check on POOL cancels the queued main-thread
		// job before the looper runs it.
		Thread.sleep(300);
		// -3 is NO_RESPONSE, which reaches the listener through the timeout runnable.
		Ui.waitFor(() -> text(screen, R.id.billing_status).equals("Prices could not be had (code -3)"));
	}

	@Test
	public void ownedPurchasesAtStartLiftTheirAds() {
		// Each setup runs the logo screen's onCreate, whose blocking query reads Store; the second
		// start sees both items and sets nativeAdsRemoved.
		Store.INSTANCE.markBought("remove_interstitials");
		Robolectric.buildActivity(_LogoScreen_Vizio.class).setup();
		assertTrue(_LogoScreen_Vizio.interstitialAdsRemoved);
		assertFalse(_LogoScreen_Vizio.nativeAdsRemoved);
		Store.INSTANCE.markBought("remove_all_ads");
		Robolectric.buildActivity(_LogoScreen_Vizio.class).setup();
		assertTrue(_LogoScreen_Vizio.nativeAdsRemoved);
	}

	@Test
	public void responseCodesAndFailedQueries() throws Exception {
		Bundle bundle = new Bundle();
		// An empty bundle: no RESPONSE_CODE reads as 0 and no DEBUG_MESSAGE as "".
		assertEquals(0, BillingUtils.getResponseCode(bundle, "t"));
		assertEquals("", BillingUtils.getDebugMessage(bundle, "t"));
		bundle.putLong("RESPONSE_CODE", 7L);
		// An int under DEBUG_MESSAGE is not a String, so the message stays "" while the Long code
		// reads as 7.
		bundle.putInt("DEBUG_MESSAGE", 1);
		assertEquals(7, BillingUtils.getResponseCode(bundle, "t"));
		assertEquals("", BillingUtils.getDebugMessage(bundle, "t"));
		bundle.putInt("RESPONSE_CODE", 3);
		bundle.putString("DEBUG_MESSAGE", "why");
		assertEquals(3, BillingUtils.getResponseCode(bundle, "t"));
		assertEquals("why", BillingUtils.getDebugMessage(bundle, "t"));
		// A String code is neither Integer nor Long, so it maps to 6, like a null bundle.
		bundle.putString("RESPONSE_CODE", "0");
		assertEquals(6, BillingUtils.getResponseCode(bundle, "t"));
		assertEquals(6, BillingUtils.getResponseCode(null, "t"));

		InAppBillingUpdate screen = openScreen();
		Object[] answer = new Object[1];
		// Proxy that answers every service method with answer[0], throwing it when it is a
		// Throwable, so each case below drives one failure path.
		screen.billingClient.billingService = (InAppBillingService) Proxy.newProxyInstance(InAppBillingService.class.getClassLoader(),
				new Class<?>[] {InAppBillingService.class}, (proxy, method, args) -> {
					if (answer[0] instanceof Throwable) throw (Throwable) answer[0];
					return answer[0];
				});
		Bundle noList = new Bundle();
		noList.putInt("RESPONSE_CODE", 3);
		Bundle badJson = new Bundle();
		badJson.putStringArrayList("DETAILS_LIST", new ArrayList<>(Arrays.asList("{\"price\":\"$1\"}", "{bad")));
		// Each row pairs a store answer with the code the status must show: code 3 with no list,
		// an empty bundle 6, a bad JSON item 6, a RemoteException -1 and a null answer 4.
		Object[][] cases = {{noList, 3}, {new Bundle(), 6}, {badJson, 6}, {new RemoteException("gone"), -1}, {null, 4}};
		for (Object[] failure : cases) {
			answer[0] = failure[0];
			// The button and status are reset so each case shows it changed only the status.
			screen.removeAdsButton.setText("Buy");
			((TextView) screen.findViewById(R.id.billing_status)).setText("");
			// Called directly on the test thread, so its effects can be checked without waiting.
			new QuerySkuDetailsCallable(screen.billingClient, "inapp", PRODUCTS, new InAppBillingListener(screen)).call();
			// A failed query must not touch the buttons; the interstitials price is left from the
			// first query.
			assertEquals("Buy", text(screen, R.id.buy_remove_all_ads));
			assertEquals("$1.49", text(screen, R.id.buy_remove_interstitials));
			assertEquals("Prices could not be had (code " + failure[1] + ")", text(screen, R.id.billing_status));
		}
	}
}
