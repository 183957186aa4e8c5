// Stand-in for Google Play services base: ConnectionResult.
package com.google.android.gms.common;

/**
 * Outcome of a connection; the stand-in only ever succeeds.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
