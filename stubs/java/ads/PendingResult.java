// Stand-in for the ad SDK's pending result: a Guava ListenableFuture.
package ads;

import com.google.common.util.concurrent.ForwardingListenableFuture.SimpleForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class PendingResult extends SimpleForwardingListenableFuture<Object> {
	public PendingResult(ListenableFuture<Object> delegate) { super(delegate); }
}
