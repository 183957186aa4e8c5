// Stand-in for Crashlytics (Fabric kit): Crashlytics, reporting nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kit; does nothing.
 */
public class Crashlytics extends Kit {
    public Crashlytics() {
    }
}
