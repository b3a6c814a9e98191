// Stand-in for the ad SDK's fallback: reports a failure, the chain goes on.
package ads;

import com.google.common.base.Function;

public record FailureFallback(ResultCallback callback, int mode) implements Function<Throwable, Object> {
	@Override
	public Object apply(Throwable failure) {
		callback.onFailure(failure);
		return null;
	}
}
