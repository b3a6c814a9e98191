// Stand-in for the measurement SDK's component base and its host.
package measurement;

import android.os.Bundle;
import android.util.Log;

public class MeasurementComponent {
	public final Host host;

	public MeasurementComponent(Host host) { this.host = host; }

	public static class Host {
		public boolean enabled = true;
		private final Logger logger = new Logger();
		private final EventFactory eventFactory = new EventFactory();
		private final MeasurementServiceClient serviceClient = new MeasurementServiceClient(this);

		public boolean isEnabled() { return enabled; }
		public Logger getLogger() { return logger; }
		public EventFactory getEventFactory() { return eventFactory; }
		public MeasurementServiceClient getServiceClient() { return serviceClient; }
	}

	public static class Logger {
		public final Channel debug = new Channel(Log.DEBUG), error = new Channel(Log.ERROR);
	}

	public static class Channel {
		private final int priority;

		Channel(int priority) { this.priority = priority; }
		public void log(String message) { Log.println(priority, "Measurement", message); }
		public void logValue(String message, Object value) { log(message + ": " + value); }
	}

	public static class EventFactory {
		// No name gives no event; an invalid event name throws when names are checked.
		public EventDescriptor createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName, boolean copyParams) {
			if (name == null || name.isEmpty()) return null;
			if (checkName && !name.matches("[A-Za-z]\\w{0,39}")) throw new IllegalArgumentException("Invalid event name: " + name);
			return new EventDescriptor(name, params, origin, timestamp);
		}
	}
}
