/*
 * Handles a tap on a station search suggestion. It hides the keyboard, moves focus off the search
 * field, moves the map camera to the chosen station, and highlights the first marker whose
 * coordinates exactly equal the station's.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.calladex.pchkapps.DbModel.Station;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

class StationSearchItemClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    StationSearchItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.hideSoftKeyboard(activity.searchInput);
        activity.searchIcon.requestFocus();

        // The station comes from the dropdown's own adapter through getItemAtPosition, so it is
        // the filtered suggestion that was actually tapped.
        Station station = (Station) parent.getItemAtPosition(position);
        LatLng latLng = new LatLng(station.latitude, station.longitude);
        activity.map.moveCamera(CameraUpdateFactory.newLatLng(latLng));

        for (Marker marker : activity.markers) {
            if (marker.getPosition().latitude == station.latitude
                    && marker.getPosition().longitude == station.longitude) {
                activity.highlightMarker(marker);
                break;
            }
        }
    }
}
