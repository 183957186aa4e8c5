// Stand-in for Google Play services location: LocationListener of the fused provider.
package com.google.android.gms.location;

import android.location.Location;

/**
 * Takes the fixes FusedLocationApi hands on.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
