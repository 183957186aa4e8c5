// Stand-in for Google Maps Services (Java client): model.LatLng.
package com.google.maps.model;

/**
 * A point in degrees.
 */
public class LatLng {
    public double lat;
    public double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
