// Stand-in for the ad service's media content of a native ad.
package c4;

public class zr {
    public final v2.r_2 videoController = new v2.r_2();

    public v2.r_2 a() {
        return videoController;
    }
}
