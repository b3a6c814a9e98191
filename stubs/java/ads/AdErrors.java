// Stand-in for the ad SDK's ad error factory.
package ads;

public final class AdErrors {
	public record AdError(int code, String message, AdError cause) {}

	public static AdError create(int code, String message, AdError cause) { return new AdError(code, message, cause); }
}
