// Stand-in for the ad service's client registry.
package c4;

public class gp {
    public static final gp f = new gp();
    public final ep b = new ep();
}
