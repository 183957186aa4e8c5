// Stand-in for GoogleDirectionLibrary (akexorcist): model.Leg.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One leg of a route: distance, duration and its end points.
 */
public class Leg {
    @SerializedName("distance")
    private Info distance;
    @SerializedName("duration")
    private Info duration;
    @SerializedName("start_location")
    private Coordination startLocation;
    @SerializedName("end_location")
    private Coordination endLocation;

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    /**
     * The points to draw, start to end.
     */
    public ArrayList<LatLng> getDirectionPoint() {
        // Start and end only; the library joins the decoded polyline points of all steps.
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(startLocation.getCoordination());
        points.add(endLocation.getCoordination());
        return points;
    }
}
