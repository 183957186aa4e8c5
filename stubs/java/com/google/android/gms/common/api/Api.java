// Stand-in for Google Play services base: Api, the handle of one service for GoogleApiClient.
package com.google.android.gms.common.api;

/**
 * Names a service added to a GoogleApiClient; the stand-in client needs nothing from it.
 */
public final class Api {
    public Api() {
    }
}
