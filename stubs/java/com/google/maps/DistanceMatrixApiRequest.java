// Stand-in for Google Maps Services (Java client): DistanceMatrixApiRequest, computed locally.
package com.google.maps;

import android.location.Location;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import com.google.maps.model.Distance;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.DistanceMatrixElement;
import com.google.maps.model.DistanceMatrixRow;
import com.google.maps.model.LatLng;

/**
 * await gives the distance (the platform's Location.distanceBetween) from each origin to each destination, one row
 * per origin. Route restrictions do not change a straight line. Like the real request, which
 * goes over the network, it fails on the main thread.
 */
public class DistanceMatrixApiRequest {
    private LatLng[] origins = new LatLng[0];
    private LatLng[] destinations = new LatLng[0];

    public DistanceMatrixApiRequest(GeoApiContext context) {
    }

    public DistanceMatrixApiRequest origins(LatLng... points) {
        this.origins = points;
        return this;
    }

    public DistanceMatrixApiRequest destinations(LatLng... points) {
        this.destinations = points;
        return this;
    }

    public DistanceMatrixApiRequest avoid(DirectionsApi.RouteRestriction restriction) {
        return this;
    }

    /**
     * This declares no checked exceptions, while the real await throws ApiException,
     * InterruptedException and IOException.
     */
    public DistanceMatrix await() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new NetworkOnMainThreadException();
        }
        DistanceMatrixRow[] rows = new DistanceMatrixRow[origins.length];
        for (int i = 0; i < origins.length; i++) {
            rows[i] = new DistanceMatrixRow();
            rows[i].elements = new DistanceMatrixElement[destinations.length];
            for (int j = 0; j < destinations.length; j++) {
                DistanceMatrixElement element = new DistanceMatrixElement();
                element.distance = new Distance();
                // These are straight-line metres, rounded, where the real service gives the
                // distance along a route.
                element.distance.inMeters = Math.round(distance(origins[i], destinations[j]));
                rows[i].elements[j] = element;
            }
        }
        return new DistanceMatrix(rows);
    }

    private static double distance(LatLng from, LatLng to) {
        float[] meters = new float[1];
        Location.distanceBetween(from.lat, from.lng, to.lat, to.lng, meters);
        return meters[0];
    }
}
