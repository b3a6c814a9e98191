/*
 * Wraps one getPurchases call so queryPurchases can run it on the pool under a timeout. It reads
 * billingService only when called, so a replaced service takes effect, and it sends API version 3
 * with no extra params.
 */
package app.billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class QueryPurchasesCallable implements Callable {
	public final String continuationToken;
	public final BillingClientCore service;
	public final String purchaseType;

	public QueryPurchasesCallable(BillingClientCore service, String purchaseType, String continuationToken) {
		this.service = service;
		this.purchaseType = purchaseType;
		this.continuationToken = continuationToken;
	}

	/**
	 * Calls getPurchases with continuationToken in the fourth position and returns the raw Bundle.
	 * A RemoteException propagates to the caller.
	 */
	@Override
	public final Object call() throws RemoteException {
		return service.billingService.getPurchases(3,
				service.context.getPackageName(), purchaseType, continuationToken, null);
	}
}
