// Stand-in for the ad SDK's empty-batch end.
package ads;

public record EmptyBatchRunnable(ResultCallback callback, int mode) implements Runnable {
	@Override
	public void run() { callback.onBatchComplete(); }
}
