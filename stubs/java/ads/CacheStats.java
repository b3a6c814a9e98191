// Stand-in for the ad SDK's cache statistics (only read).
package ads;

public final class CacheStats {
	public static int counter;
}
