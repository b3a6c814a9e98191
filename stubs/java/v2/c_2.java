// Stand-in for the ad service's ad listener: c() hears a failed load.
package v2;

public abstract class c_2 {
    public abstract void c(l_2 loadAdError);
}
