// Stand-in for the ad SDK's playback event sink.
package ads;

import android.util.Log;

public class PlaybackEventSink implements PlaybackListener {
	public void sendEvent(String event) { Log.d("PlaybackEventSink", "Playback event: " + event); }

	public void finish() { Log.d("PlaybackEventSink", "Playback finished"); }
}
