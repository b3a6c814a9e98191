package app.billing;

public final class PurchaseListenerRunnable implements Runnable {
	public final AcknowledgeResponseListener listener;

	public PurchaseListenerRunnable(AcknowledgeResponseListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports NO_RESPONSE to the acknowledge callback without contacting the billing service.
	 */
	@Override
	public final void run() {
		listener.onAcknowledgeResponse(BillingResponses.NO_RESPONSE);
	}
}
