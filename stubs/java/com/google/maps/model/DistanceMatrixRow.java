// Stand-in for Google Maps Services (Java client): model.DistanceMatrixRow.
package com.google.maps.model;

/**
 * One origin's results: one element per destination.
 */
public class DistanceMatrixRow {
    public DistanceMatrixElement[] elements;
}
