// Stand-in for Google Maps Services (Java client): DistanceMatrixApiRequest, computed locally.
package com.google.maps;

import com.google.maps.model.Distance;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.DistanceMatrixElement;
import com.google.maps.model.DistanceMatrixRow;
import com.google.maps.model.LatLng;

/**
 * await gives the great-circle (haversine) distance from each origin to each destination, one row
 * per origin. Route restrictions do not change a straight line.
 */
public class DistanceMatrixApiRequest {
    private static final double EARTH_RADIUS_METERS = 6371009;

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

    public DistanceMatrix await() {
        DistanceMatrixRow[] rows = new DistanceMatrixRow[origins.length];
        for (int i = 0; i < origins.length; i++) {
            rows[i] = new DistanceMatrixRow();
            rows[i].elements = new DistanceMatrixElement[destinations.length];
            for (int j = 0; j < destinations.length; j++) {
                DistanceMatrixElement element = new DistanceMatrixElement();
                element.distance = new Distance();
                element.distance.inMeters = Math.round(haversine(origins[i], destinations[j]));
                rows[i].elements[j] = element;
            }
        }
        return new DistanceMatrix(rows);
    }

    private static double haversine(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.lat);
        double lat2 = Math.toRadians(to.lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.lng - from.lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
