// Stand-in for Google Maps Services (Java client): model.Distance.
package com.google.maps.model;

/**
 * A distance in metres.
 */
public class Distance {
    /**
     * There is no humanReadable text, unlike the real class.
     */
    public long inMeters;
}
