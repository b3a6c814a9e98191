/*
 * Pairs a TaskCompletionHandler with the purchase listener; launchBillingFlow casts the handler's
 * dispatcher to this type to reach listener.
 */
package app.billing;

/** Carries purchase results to the listener; manager is the handler that owns it. */
public final class BillingBroadcastReceiver {
	public final TaskCompletionHandler manager;
	public final PurchaseUpdateListener listener;

	public BillingBroadcastReceiver(TaskCompletionHandler manager, PurchaseUpdateListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
}
