// Stand-in for GoogleDirectionLibrary (akexorcist): GoogleDirection, start of a request.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionOriginRequest;

/**
 * Starts a direction request: withServerKey(..).from(..).to(..)...execute(callback).
 */
public class GoogleDirection {
    private GoogleDirection() {
    }

    public static DirectionOriginRequest withServerKey(String apiKey) {
        return new DirectionOriginRequest(apiKey);
    }
}
