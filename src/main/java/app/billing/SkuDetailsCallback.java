/*
 * Receives the SKU query outcome; its implementation InAppBillingListener reads only responseCode.
 */
package app.billing;

import java.util.List;

public interface SkuDetailsCallback {
	void onSkuDetailsResponse(BillingResponse response, List skuDetailsList);
}
