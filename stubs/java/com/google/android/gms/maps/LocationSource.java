// Stand-in for Google Play services maps: LocationSource, the provider of the my-location layer.
package com.google.android.gms.maps;

import android.location.Location;

/**
 * Supplies locations to the map; the map calls activate while its my-location layer is on.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    /**
     * Given to activate; takes each new location.
     */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
