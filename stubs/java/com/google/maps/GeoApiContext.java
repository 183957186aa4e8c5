// Stand-in for Google Maps Services (Java client): GeoApiContext.
package com.google.maps;

/**
 * Request settings; the stand-in requests are computed locally and need no key.
 */
public class GeoApiContext {
    private String apiKey;

    public GeoApiContext() {
    }

    /**
     * The key is stored but nothing reads it.
     */
    public GeoApiContext setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }
}
