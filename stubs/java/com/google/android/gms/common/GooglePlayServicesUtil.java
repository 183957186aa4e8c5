// Stand-in for Google Play services base: GooglePlayServicesUtil.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Reports the services as present: the stand-ins here do their work.
 */
public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
