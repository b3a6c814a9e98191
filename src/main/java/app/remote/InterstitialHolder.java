/*
 * Static slots shared across the app; the logo screen's loadInterstitial stores slot 1, slot 2,
 * and slot 3 or higher here.
 */
package app.remote;

/**
 * Fallback interstitial slots, filled when a unit loads after the one before it failed.
 */
public class InterstitialHolder {
    public static e3.a_2 primaryAd;
    public static e3.a_2 secondaryAd;
    public static e3.a_2 tertiaryAd;
}
