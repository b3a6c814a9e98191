/*
 * Holds the purchase token that acknowledgePurchase checks and then sends to the store.
 */
package app.billing;

public final class AcknowledgeParams {
	public final String purchaseToken;

	public AcknowledgeParams(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}
}
