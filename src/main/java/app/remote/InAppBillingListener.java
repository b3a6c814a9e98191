/*
 * Reports SKU query failures on the billing screen and holds the click handlers for its two Buy
 * buttons. Both handlers start launchBillingFlow on the screen's client with the SkuDetails they
 * were built with. The interstitials variant adds nothing to its parent.
 */
package app.remote;

import android.view.View;

import app.billing.BillingResponse;
import app.billing.SkuDetailsCallback;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import renlevia.vizio.remote.control.smartcast.InAppBillingUpdate;

/** Hears a failed or timed-out product query (a good one sets the buttons itself). */
public class InAppBillingListener implements SkuDetailsCallback {
	public final InAppBillingUpdate billing;

	public InAppBillingListener(InAppBillingUpdate billing) {
		this.billing = billing;
	}

	@Override
	public void onSkuDetailsResponse(BillingResponse response, List skuDetailsList) {
		// Writes the status whatever the code; showStatus moves to the UI thread, so this may be
		// called from a pool thread.
		billing.showStatus("Prices could not be had (code " + response.responseCode + ")");
	}

	public static class BuyRemoveAdsClickListener implements View.OnClickListener {
		public final InAppBillingListener listener;
		public final SkuDetails details;

		public BuyRemoveAdsClickListener(InAppBillingListener listener, SkuDetails details) {
			this.listener = listener;
			this.details = details;
		}

		@Override
		public void onClick(View view) {
			// The screen is passed as the Activity, so the buy outcome is posted to its UI thread;
			// billingClient must already have been set in onCreate.
			listener.billing.billingClient.launchBillingFlow(listener.billing, details);
		}
	}

	public static class BuyRemoveInterstitialsClickListener extends BuyRemoveAdsClickListener {
		public BuyRemoveInterstitialsClickListener(InAppBillingListener listener, SkuDetails details) {
			super(listener, details);
		}
	}
}
