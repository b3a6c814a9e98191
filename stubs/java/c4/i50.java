// Stand-in for the ad service's wrapper of a native ad loaded listener.
package c4;

public class i50 {
    public final i3.b_2.c_2 a;

    public i50(i3.b_2.c_2 listener) {
        this.a = listener;
    }
}
