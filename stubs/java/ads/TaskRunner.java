// Stand-in for the ad SDK's task runner: an executor, and its end.
package ads;

import android.util.Log;
import java.util.concurrent.Executor;

public final class TaskRunner {
	public final Executor executor;

	public TaskRunner(Executor executor) { this.executor = executor; }

	public static void finish(TaskRunner runner) { Log.d("TaskRunner", "Runner finished"); }
}
