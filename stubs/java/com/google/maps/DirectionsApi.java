// Stand-in for Google Maps Services (Java client): DirectionsApi, only its route restrictions.
package com.google.maps;

/**
 * Holds RouteRestriction for distance requests.
 */
public class DirectionsApi {
    private DirectionsApi() {
    }

    public enum RouteRestriction {
        /**
         * Only FERRIES is defined, while the real enum also has TOLLS, HIGHWAYS and INDOOR.
         */
        FERRIES
    }
}
