// Stand-in for the ad service's wrapper of an ad listener.
package c4;

public class co {
    public final v2.c_2 a;

    public co(v2.c_2 listener) {
        this.a = listener;
    }
}
