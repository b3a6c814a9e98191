// Stand-in for the ad service's ad loader state: the unit and the listeners a load reports to (none when built empty).
package c4;

public class cs {
    public ep factory;
    public String adUnitId;
    public i50 loadedListener;
    public co adListener;
}
