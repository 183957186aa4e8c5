// Stand-in for GoogleDirectionLibrary (akexorcist): request.DirectionDestinationRequest.
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

/**
 * Takes the destination.
 */
public class DirectionDestinationRequest {
    private final String apiKey;
    private final LatLng origin;

    public DirectionDestinationRequest(String apiKey, LatLng origin) {
        this.apiKey = apiKey;
        this.origin = origin;
    }

    public DirectionRequest to(LatLng destination) {
        return new DirectionRequest(apiKey, origin, destination);
    }
}
