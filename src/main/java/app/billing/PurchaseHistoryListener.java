/*
 * Called on the main thread by queryPurchaseHistoryAsync with the response and the record strings.
 */
package app.billing;

import java.util.List;

public interface PurchaseHistoryListener {
	/** records holds the store's purchase JSON strings, or is null on failure. */
	void onPurchaseHistoryResponse(BillingResponse response, List records);
}
