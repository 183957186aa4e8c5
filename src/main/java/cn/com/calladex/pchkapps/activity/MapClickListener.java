/*
 * Resets the map selection when the user taps an empty area of the map. It hides the sliding
 * panel, sets every marker back to the default icon, clears the selected station location, and
 * removes any drawn route.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class MapClickListener implements GoogleMap.OnMapClickListener {
    final MapActivity activity;
    MapClickListener(MapActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        for(Marker marker: activity.markers){
            marker.setIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.map_icon));
            // An anchor of (0.5, 1) pins the bottom centre of the icon to the marker's position.
            marker.setAnchor(0.5f, 1f);
        }
        // While this is null, MapDirectionsListener ignores clicks.
        activity.stationLocation = null;
        Polyline polyline = activity.routePolyline;
        // No route may have been drawn yet.
        if(polyline!=null){
            polyline.remove();
        }

    }
}
