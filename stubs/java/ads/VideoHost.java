// Stand-in for the ad SDK's video host.
package ads;

public class VideoHost {
	public PlaybackListener playbackListener;
}
