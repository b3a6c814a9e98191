/*
 * Asks the bound billing service for the purchase history of one SKU type and returns its raw
 * result. The stored API version, package name, type, continuation token and extras are passed
 * straight through, and a RemoteException reaches the caller.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PurchaseHistoryCallable implements Callable {
	public final int apiVersion;
	public final Bundle extras;
	public final String skuType;
	public final BillingClientCore service;
	/**
	 * Forwarded unchanged, so carrying a token from one result into the next call is left to the
	 * caller.
	 */
	public final String continuationToken;

	public PurchaseHistoryCallable(BillingClientCore service, int apiVersion, String skuType,
								   String continuationToken, PurchaseHistoryListener purchaseHistoryResponseListener, Bundle bundle) {
		this.service = service;
		this.apiVersion = apiVersion;
		this.skuType = skuType;
		this.continuationToken = continuationToken;
		this.extras = bundle;
	}

	@Override
	public final Object call() throws RemoteException {
		return service.billingService.getPurchaseHistory(apiVersion, service.context.getPackageName(),
				skuType, continuationToken, null, extras);
	}
}
