/*
 * Draws a route returned by a direction request on MapActivity's map and shows its duration and
 * distance. Only a response with status "OK" is used; a failure leaves the previous route and
 * texts in place.
 */
package cn.com.calladex.pchkapps.activity;

import android.graphics.Color;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

class DirectionResultHandler implements DirectionCallback {
    final MapActivity activity;

    DirectionResultHandler(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        if (direction.getStatus().equals("OK")) {
            // The old polyline is removed first, so repeated requests keep only one route on the
            // map.
            if (this.activity.routePolyline != null) {
                this.activity.routePolyline.remove();
            }
            // Only the first leg of the first route is used; alternative routes and further legs
            // are dropped.
            Leg leg = direction.getRouteList().get(0).getLegList().get(0);
            ArrayList<LatLng> directionPoint = leg.getDirectionPoint();
            Info duration = leg.getDuration();
            Info distance = leg.getDistance();
            this.activity.durationText.setText(duration.getText());
            this.activity.distanceText.setText(" " + distance.getText());
            // The new polyline is stored so the next result can remove it; it is drawn 5 wide in
            // blue.
            this.activity.routePolyline = this.activity.map.addPolyline(DirectionConverter.createPolyline(this.activity.getActivity(), directionPoint, 5, Color.BLUE));
        }
    }

    @Override
    public void onDirectionFailure(Throwable t) {
    }
}
