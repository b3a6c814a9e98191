// Stand-in for the ad service's video options parcel.
package c4;

public class ns {
    public final boolean startMuted;

    public ns(v2.s_2 options) {
        this.startMuted = options.a;
    }
}
