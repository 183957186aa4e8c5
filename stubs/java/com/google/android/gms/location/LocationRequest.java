// Stand-in for Google Play services location: LocationRequest.
package com.google.android.gms.location;

/**
 * Quality wanted for location updates. The stand-in provider hands on every platform fix,
 * whatever the priority.
 */
public final class LocationRequest {
    public static final int PRIORITY_LOW_POWER = 104;

    private int priority = 102;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
