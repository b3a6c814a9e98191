// Stand-in for the ad service's native ad options.
package c4;

public class jv {
    public final ns videoOptions;

    public jv(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, ns videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.videoOptions = videoOptions;
    }
}
