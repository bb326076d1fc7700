// Stand-in for the Google Mobile Ads SDK class MobileAds: holds the one switch that decides whether
// ad loads in this stand-in succeed with a plain test ad or fail with "No fill.".
package com.google.android.gms.ads;

public final class MobileAds {
    private static volatile boolean testAdsFill = false;

    private MobileAds() {
    }

    /**
     * Off by default, so every load fails with a no-fill error. Only a test turns it on, to get
     * plain test ads instead.
     */
    public static void setTestAdsFill(boolean fill) {
        testAdsFill = fill;
    }

    public static boolean isTestAdsFill() {
        return testAdsFill;
    }
}
