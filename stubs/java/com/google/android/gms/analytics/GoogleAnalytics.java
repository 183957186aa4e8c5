// Stand-in for Google Analytics (Play services): GoogleAnalytics.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Makes Trackers; nothing is sent anywhere.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The configuration resource is not read.
     */
    public Tracker newTracker(int configResId) {
        // The library reads the tracking ID and settings from that XML resource.
        return new Tracker();
    }
}
