/*
 * Treats Enter in the map search field as choosing the first station left by the adapter's filter.
 * The camera moves to that station and the marker at the same coordinates is highlighted; if the
 * filter left nothing, a toast says no station was found.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

class MapSearchKeyListener implements View.OnKeyListener {
    final MapActivity activity;
    final MapActivity.StationAdapter adapter;

    MapSearchKeyListener(MapActivity activity, MapActivity.StationAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is consumed; the key-up and every other key return false, so
        // the field handles them as usual.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.searchIcon.requestFocus();

            // Move to first item
            if (adapter.getCount() == 0) {
                Toast.makeText(activity, activity.getString(R.string.station_not_found), Toast.LENGTH_LONG).show();
            } else {
                // filteredItems is read directly and matches what getCount reports, so index 0 is
                // the top suggestion.
                Station station = adapter.filteredItems.get(0);
                LatLng latLng = new LatLng(station.latitude, station.longitude);
                activity.map.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                for (Marker marker : activity.markers) {
                    // Markers are matched by exact coordinate equality, so a station and its
                    // marker must be built from identical latitude and longitude values.
                    if (marker.getPosition().latitude == station.latitude
                            && marker.getPosition().longitude == station.longitude) {
                        activity.highlightMarker(marker);
                        break;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
