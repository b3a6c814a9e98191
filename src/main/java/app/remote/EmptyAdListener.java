/*
 * Ad listener whose load-failure callback does nothing, which ends the ad fallback chain; the
 * activity argument is ignored.
 */
package app.remote;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;

public class EmptyAdListener
extends v2.c_2 {

    public EmptyAdListener(MainActivity_Vizio activity) {
    }

    @Override
    public void c(v2.l_2 loadAdError) {
    }
}
