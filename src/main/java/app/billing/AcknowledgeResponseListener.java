/*
 * Receives acknowledgePurchase's result; an empty token answers DEVELOPER_ERROR at once, on the
 * caller's thread.
 */
package app.billing;

public interface AcknowledgeResponseListener {
	void onAcknowledgeResponse(BillingResponse response);
}
