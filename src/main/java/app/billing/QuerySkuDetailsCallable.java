/*
 * Fetches SKU details for a list of product entries from the billing service, 20 ids per request,
 * and then fills the store screen or reports a failure. Each chunk's ids go in a request bundle
 * together with the library version. The response bundle's JSON list is decoded into SkuDetails,
 * which collect across chunks. The first failure of any kind stops the loop, drops every collected
 * result and sets a code. On success, the first two details set the prices and click handlers of
 * two purchase buttons.
 */
package app.billing;

import android.os.Bundle;

import app.remote.InAppBillingListener;

import billingservice.BillingUtils;

import renlevia.vizio.remote.control.smartcast.R;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class QuerySkuDetailsCallable implements Callable {
	public final SkuDetailsCallback listener;
	public final List skuIds;
	public final BillingClientCore service;
	public final String skuType;

	public QuerySkuDetailsCallable(BillingClientCore service, String skuType, List skuIds, SkuDetailsCallback listener) {
		this.service = service;
		this.skuType = skuType;
		this.skuIds = skuIds;
		this.listener = listener;
	}

	@Override
	public final Object call() {
		// Shared by all chunks. Set to null on any failure, which the success check at the end
		// relies on.
		ArrayList skuDetailsList = new ArrayList();
		int total = skuIds.size();
		int offset = 0;

		int responseCode;
		while (true) {
			// Passing the last id without a failure is the only way to end with code 0.
			if (offset >= total) {
				responseCode = 0;
				break;
			}

			// product ids are queried in chunks of 20
			int chunkEnd = offset + 20;
			// Clamps the last chunk. With 45 ids, the chunks are 0–20, 20–40 and 40–45.
			if (chunkEnd > total) {
				chunkEnd = total;
			}

			// Copies the view of the list, so each chunk stays separate from the caller's list.
			ArrayList chunk = new ArrayList(skuIds.subList(offset, chunkEnd));
			ArrayList<String> productIds = new ArrayList<>();
			int index = 0;
			for (int count = chunk.size(); index < count; ++index) {
				// Each entry must be a ProductEntry, or this cast throws.
				productIds.add(((ProductEntry) chunk.get(index)).productId);
			}

			Bundle request = new Bundle();
			request.putStringArrayList("ITEM_ID_LIST", productIds);
			request.putString("playBillingLibraryVersion", service.libraryVersion);

			Bundle response;
			try {
				// When extra params are supported, API version 10 is used with options built from
				// the client and this chunk. Otherwise API version 3 is used with the plain call.
				if (service.extraParamsSupported) {
					response = service.billingService.getSkuDetailsExtra(10, service.context.getPackageName(), skuType, request,
							BillingUtils.buildExtraParams(service.queryOptions, service.clientOptions, service.libraryVersion, null, chunk));
				} else {
					response = service.billingService.getSkuDetails(3, service.context.getPackageName(), skuType, request);
				}
			} catch (Exception e) {
				BillingUtils.logError("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
				// A thrown call gives -1.
				responseCode = -1;
				skuDetailsList = null;
				break;
			}

			if (response == null) {
				BillingUtils.logWarning("BillingClient", "querySkuDetailsAsync got null sku details list");
				// A null bundle gives code 4.
				responseCode = 4;
				skuDetailsList = null;
				break;
			}

			// A response with no details list keeps the service's own code. If that code is 0, it
			// is changed to 6 so that it still counts as a failure.
			if (!response.containsKey("DETAILS_LIST")) {
				responseCode = BillingUtils.getResponseCode(response, "BillingClient");
				BillingUtils.getDebugMessage(response, "BillingClient");
				if (responseCode == 0) {
					BillingUtils.logWarning("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
					responseCode = 6;
					skuDetailsList = null;
					break;
				}

				StringBuilder message = new StringBuilder(50);
				message.append("getSkuDetails() failed. Response code: ").append(responseCode);
				BillingUtils.logWarning("BillingClient", message.toString());
				skuDetailsList = null;
				break;
			}

			ArrayList<String> detailsJson = response.getStringArrayList("DETAILS_LIST");
			if (detailsJson == null) {
				BillingUtils.logWarning("BillingClient", "querySkuDetailsAsync got null response list");
				responseCode = 4;
				skuDetailsList = null;
				break;
			}

			// One entry that fails to decode throws away the whole query, including earlier
			// chunks, and gives code 6.
			boolean decodeFailed = false;
			for (int i = 0; i < detailsJson.size(); ++i) {
				String json = detailsJson.get(i);
				SkuDetails details;
				try {
					details = new SkuDetails(json);
				} catch (JSONException e) {
					BillingUtils.logError("BillingClient", "Got a JSON exception trying to decode SkuDetails.", e);
					decodeFailed = true;
					break;
				}

				BillingUtils.logVerbose("BillingClient", "Got sku details: ".concat(details.toString()));
				skuDetailsList.add(details);
			}

			if (decodeFailed) {
				responseCode = 6;
				skuDetailsList = null;
				break;
			}

			// Moves on only after the whole chunk has been decoded.
			offset = chunkEnd;
		}

		// The listener is cast to InAppBillingListener so the success path can reach its billing
		// screen directly.
		InAppBillingListener result = ((InAppBillingListener)listener);
		// Index 0 prices the remove-all-ads button and index 1 the remove-interstitials button.
		// Each button's click listener holds its own SkuDetails. On this path onSkuDetailsResponse
		// is not called.
		if (responseCode == 0 && skuDetailsList != null) {
			result.billing.removeAdsButton = result.billing.findViewById(R.id.buy_remove_all_ads);
			result.billing.removeInterstitialButton = result.billing.findViewById(R.id.buy_remove_interstitials);
			SkuDetails details = (SkuDetails)skuDetailsList.get(0);
			result.billing.removeAdsButton.setText(details.b.optString("price"));
			details = (SkuDetails)skuDetailsList.get(1);
			result.billing.removeInterstitialButton.setText(details.b.optString("price"));
			result.billing.removeAdsButton.setOnClickListener(new InAppBillingListener.BuyRemoveAdsClickListener(result, (SkuDetails)skuDetailsList.get(0)));
			result.billing.removeInterstitialButton.setOnClickListener(new InAppBillingListener.BuyRemoveInterstitialsClickListener(result, (SkuDetails)skuDetailsList.get(1)));
		} else {
			// A failed query leaves the buttons as they are and tells the listener its code.
			listener.onSkuDetailsResponse(BillingResponses.of(responseCode, ""), null);
		}


		return null;
	}
}
