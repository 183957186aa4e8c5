/*
 * Opens an external map app at the selected station's coordinates through a geo: URI. It does
 * nothing while no station location is selected.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MapDirectionsListener implements View.OnClickListener {
    final MapActivity activity;
    MapDirectionsListener(MapActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.stationLocation!=null){
            // For example, latitude 22.3 and longitude 114.1 give geo:0,0?q=22.3,114.1, which is a
            // search for that point.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+String.valueOf(activity.stationLocation.getLatitude())+","+String.valueOf(activity.stationLocation.getLongitude())));
            activity.startActivity(intent);
        }
    }
}
