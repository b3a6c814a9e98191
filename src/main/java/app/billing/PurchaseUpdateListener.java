/*
 * Receives buy-flow outcomes; launchBillingFlow passes a one-item list for a successful purchase.
 */
package app.billing;

import java.util.List;

public interface PurchaseUpdateListener {
	/** purchases holds org.json.JSONObject items with productId and purchaseToken, or is null. */
	void onPurchasesUpdated(BillingResponse response, List purchases);
}
