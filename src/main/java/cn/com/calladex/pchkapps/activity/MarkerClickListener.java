/*
 * Forwards marker taps to the activity's highlightMarker.
 */
package cn.com.calladex.pchkapps.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final MapActivity activity;
    MarkerClickListener(MapActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.highlightMarker(marker);
        // Returning true consumes the event, so the map skips its default behaviour of moving the
        // camera and opening the info window.
        return true;
    }
}
