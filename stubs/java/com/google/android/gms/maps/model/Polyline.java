// Stand-in for Google Play services maps: Polyline.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the map; GoogleMap.addPolyline makes it and remove takes it off that map.
 */
public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> owner;

    /**
     * Only the points are kept, so colour and width are dropped, while the real line reports them
     * through getColor and getWidth.
     */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.points = new ArrayList<>(options.getPoints());
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        owner.remove(this);
    }
}
