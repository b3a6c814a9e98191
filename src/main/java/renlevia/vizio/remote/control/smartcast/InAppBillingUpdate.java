/*
 * Runs the Remove ads flow end to end. onCreate creates a BillingClientCore with PurchaseListener
 * and starts a price query for both products; InAppBillingListener shows failures as status text.
 * A Buy tap goes through launchBillingFlow to PurchaseListener, which acknowledges each returned
 * purchase. AcknowledgeCallback then sets the logo screen's static ad flags on the UI thread and
 * reports the result.
 */
package renlevia.vizio.remote.control.smartcast;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.billing.AcknowledgeParams;
import app.billing.AcknowledgeResponseListener;
import app.billing.BillingClientCore;
import app.billing.BillingResponse;
import app.billing.ProductEntry;
import app.billing.PurchaseUpdateListener;
import app.remote.InAppBillingListener;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/** The Remove ads screen: the two products' prices on their Buy buttons; a purchase lifts its ads. */
public class InAppBillingUpdate extends Activity {
	public static final String REMOVE_ALL_ADS = "remove_all_ads";
	public static final String REMOVE_INTERSTITIALS = "remove_interstitials";
	public Button removeAdsButton;
	public Button removeInterstitialButton;
	/**
	 * Created in onCreate and read by the Buy button listeners and the tests, so it is null before
	 * onCreate.
	 */
	public BillingClientCore billingClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in_app_billing);
		billingClient = new BillingClientCore(this, new PurchaseListener());
		// Type inapp with both product ids; a failed or timed-out query leaves the buttons as they
		// are and only sets the status, as the test checks.
		billingClient.querySkuDetailsAsync("inapp", Arrays.asList(new ProductEntry(REMOVE_ALL_ADS),
				new ProductEntry(REMOVE_INTERSTITIALS)), new InAppBillingListener(this));
	}

	// Callers may be off the main thread.
	public void showStatus(String text) {
		runOnUiThread(() -> ((TextView) findViewById(R.id.billing_status)).setText(text));
	}

	public class PurchaseListener implements PurchaseUpdateListener {
		@Override
		public void onPurchasesUpdated(BillingResponse response, List purchases) {
			// A code 0 with a null list is handled as a failure too, showing "Not bought (code
			// 0)".
			if (response.responseCode != 0 || purchases == null) {
				showStatus("Not bought (code " + response.responseCode + ")");
				return;
			}
			for (Object item : purchases) {
				JSONObject purchase = (JSONObject) item;
				// optString gives "" for a missing purchaseToken, which acknowledgePurchase
				// rejects with code 5.
				billingClient.acknowledgePurchase(new AcknowledgeParams(purchase.optString("purchaseToken")),
						new AcknowledgeCallback(purchase.optString("productId")));
			}
		}

		public class AcknowledgeCallback implements AcknowledgeResponseListener {
			public final String productId;

			public AcknowledgeCallback(String productId) {
				this.productId = productId;
			}

			// May run off the main thread: the flags and the screen change on it.
			@Override
			public void onAcknowledgeResponse(BillingResponse response) {
				runOnUiThread(() -> {
					boolean all = REMOVE_ALL_ADS.equals(productId);
					// A product other than the two known ids counts as not bought even with code
					// 0.
					if (response.responseCode != 0 || !all && !REMOVE_INTERSTITIALS.equals(productId)) {
						showStatus(productId + " not bought (code " + response.responseCode + ")");
						return;
					}
					// Either product removes interstitials; only remove_all_ads also sets
					// nativeAdsRemoved, and |= never clears an earlier true.
					_LogoScreen_Vizio.interstitialAdsRemoved = true;
					_LogoScreen_Vizio.nativeAdsRemoved |= all;
					showStatus("Bought " + productId);
				});
			}
		}
	}
}
