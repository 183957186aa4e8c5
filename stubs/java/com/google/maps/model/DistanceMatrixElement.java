// Stand-in for Google Maps Services (Java client): model.DistanceMatrixElement.
package com.google.maps.model;

/**
 * Result for one origin and destination pair.
 */
public class DistanceMatrixElement {
    /**
     * Only distance is held, while the real element also has status and duration.
     */
    public Distance distance;
}
