// Stand-in for the ad SDK's task batch.
package ads;

import java.util.List;

public final class TaskBatch {
	public final List<PendingResult> tasks;

	public TaskBatch(List<PendingResult> tasks) { this.tasks = tasks; }
}
