// Stand-in for GoogleDirectionLibrary (akexorcist): request.DirectionOriginRequest.
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

/**
 * Takes the origin.
 */
public class DirectionOriginRequest {
    private final String apiKey;

    public DirectionOriginRequest(String apiKey) {
        this.apiKey = apiKey;
    }

    public DirectionDestinationRequest from(LatLng origin) {
        return new DirectionDestinationRequest(apiKey, origin);
    }
}
