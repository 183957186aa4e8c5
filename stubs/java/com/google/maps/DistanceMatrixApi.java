// Stand-in for Google Maps Services (Java client): DistanceMatrixApi.
package com.google.maps;

/**
 * Entry point of distance matrix requests.
 */
public class DistanceMatrixApi {
    private DistanceMatrixApi() {
    }

    public static DistanceMatrixApiRequest newRequest(GeoApiContext context) {
        return new DistanceMatrixApiRequest(context);
    }
}
