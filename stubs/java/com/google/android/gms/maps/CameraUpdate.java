// Stand-in for Google Play services maps: CameraUpdate.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move made by CameraUpdateFactory: a new target and, when set, a new zoom.
 */
public final class CameraUpdate {
    final LatLng target;
    /**
     * NaN keeps the current zoom.
     */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
