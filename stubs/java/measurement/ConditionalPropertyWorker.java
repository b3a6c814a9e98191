// Stand-in for the measurement SDK's property worker; the thread that made it is its worker thread.
package measurement;

public class ConditionalPropertyWorker extends MeasurementComponent {
	private final Thread workerThread = Thread.currentThread();
	public boolean initialized;

	public ConditionalPropertyWorker(Host host) { super(host); }

	public void checkOnWorkerThread() { if (Thread.currentThread() != workerThread) throw new IllegalStateException("Call expected from worker thread"); }

	public void checkInitialized() { if (!initialized) throw new IllegalStateException("Not initialized"); }
}
