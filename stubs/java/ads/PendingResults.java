// Stand-in for the ad SDK's result helpers: hands on to Guava's Futures.
package ads;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import java.util.concurrent.Executor;

public final class PendingResults {
	public static PendingResult immediate(Object value) { return new PendingResult(Futures.immediateFuture(value)); }

	public static <X extends Throwable> PendingResult catching(PendingResult input, Class<X> type, Function<? super X, Object> fallback, Executor executor) {
		return new PendingResult(Futures.catching(input, type, fallback, executor));
	}

	public static PendingResult transform(PendingResult input, AsyncFunction<Object, Object> step, Executor executor) {
		return new PendingResult(Futures.transformAsync(input, step, executor));
	}
}
