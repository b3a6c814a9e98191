// Stand-in for the ad service's mediation adapter creator.
package c4;

public class p20 {
}
