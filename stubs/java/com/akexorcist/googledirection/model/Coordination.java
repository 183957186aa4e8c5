// Stand-in for GoogleDirectionLibrary (akexorcist): model.Coordination.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * A point of a reply.
 */
public class Coordination {
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longitude;

    public LatLng getCoordination() {
        return new LatLng(latitude, longitude);
    }
}
