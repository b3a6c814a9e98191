/*
 * Mutable result pair: a store response code, where 0 means OK, and a message.
 */
package app.billing;

public final class BillingResponse {
	public int responseCode;
	public String debugMessage = "";
}
