/*
 * Acknowledges one purchase token with the bound billing service on the calling thread and passes
 * the result to a listener. call() takes the package name, token and library version from the
 * shared client core and sends them with API version 9. It turns the returned bundle into a
 * response object, or reports SERVICE_ERROR if the call throws. In both cases the listener is
 * called once and call() returns null.
 */
package app.billing;

import android.os.Bundle;

import billingservice.BillingUtils;
import billingservice.InAppBillingService;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
	public final AcknowledgeResponseListener listener;
	public final AcknowledgeParams request;
	public final BillingClientCore service;

	public AcknowledgePurchaseCallable(BillingClientCore billingClient, AcknowledgeParams acknowledgePurchaseParams, AcknowledgeResponseListener acknowledgePurchaseResponseListener) {
		this.service = billingClient;
		this.request = acknowledgePurchaseParams;
		this.listener = acknowledgePurchaseResponseListener;
	}

	@Override
	public final Object call() {
		Bundle billingResult;
		try {
			InAppBillingService billingService = service.billingService;
			String packageName = service.context.getPackageName();
			String purchaseToken = request.purchaseToken;
			String libraryVersion = service.libraryVersion;
			Bundle extras = new Bundle();
			extras.putString("playBillingLibraryVersion", libraryVersion);
			billingResult = billingService.acknowledgePurchase(9, packageName, purchaseToken, extras);
		} catch (Exception remoteException) {
			BillingUtils.logError("BillingClient", "Error acknowledge purchase!", remoteException);
			listener.onAcknowledgeResponse(BillingResponses.SERVICE_ERROR);
			return null;
		}

		// Both helpers read from the returned bundle and use the same log tag as the error path.
		int responseCode = BillingUtils.getResponseCode(billingResult, "BillingClient");
		String debugMessage = BillingUtils.getDebugMessage(billingResult, "BillingClient");
		BillingResponse response = new BillingResponse();
		response.responseCode = responseCode;
		response.debugMessage = debugMessage;

		listener.onAcknowledgeResponse(response);

		return null;
	}
}
