// Stand-in for the ad SDK's playback listener type.
package ads;

public interface PlaybackListener {}
