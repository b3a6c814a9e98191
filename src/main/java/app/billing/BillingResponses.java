/*
 * Builds BillingResponse values; the three constants are shared mutable instances reused for every
 * service error (-1), timeout (-3) and empty token (5).
 */
package app.billing;

public final class BillingResponses {
	public static final BillingResponse SERVICE_ERROR = of(-1, "Service error");
	public static final BillingResponse NO_RESPONSE = of(-3, "Timeout communicating with service");
	public static final BillingResponse DEVELOPER_ERROR = of(5, "Invalid purchase token");

	public static BillingResponse of(int responseCode, String debugMessage) {
		BillingResponse response = new BillingResponse();
		response.responseCode = responseCode;
		response.debugMessage = debugMessage;
		return response;
	}
}
