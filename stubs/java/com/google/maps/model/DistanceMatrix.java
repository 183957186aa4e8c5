// Stand-in for Google Maps Services (Java client): model.DistanceMatrix.
package com.google.maps.model;

/**
 * Result of a distance matrix request: one row per origin.
 */
public class DistanceMatrix {
    /**
     * Only rows are held, while the real matrix also gives the origin and destination addresses.
     */
    public final DistanceMatrixRow[] rows;

    public DistanceMatrix(DistanceMatrixRow[] rows) {
        this.rows = rows;
    }
}
