package app.billing;

import renlevia.vizio.remote.control.smartcast.InAppBillingUpdate;

public final class PurchaseListenerRunnable implements Runnable { // java.lang.Runnable
	public final AcknowledgeResponseListener listener;

	public PurchaseListenerRunnable(AcknowledgeResponseListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports NO_RESPONSE to the acknowledge callback without contacting the billing service. The
	 * listener must be an AcknowledgeCallback or the cast fails.
	 */
	@Override
	public final void run() {
		AcknowledgeResponseListener listener = this.listener;
		BillingResponse billingResult = BillingResponses.NO_RESPONSE;
		((InAppBillingUpdate.PurchaseListener.AcknowledgeCallback)listener).onAcknowledgeResponse(billingResult);
	}
}
