// Stand-in for Google Play services maps: Marker.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A marker on the map; GoogleMap.addMarker makes it from its options. The anchor starts at the
 * bottom centre (0.5, 1).
 */
public final class Marker {
    private final LatLng position;
    private final String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /**
     * Not in the real API: draws the icon with its anchor at (x, y), for the stand-in's view.
     */
    public void draw(Canvas canvas, Resources resources, float x, float y) {
        // With no icon nothing is drawn, where the real map shows its default pin.
        if (icon == null) {
            return;
        }
        Drawable image = resources.getDrawable(icon.resourceId, null);
        int left = Math.round(x - anchorU * image.getIntrinsicWidth());
        int top = Math.round(y - anchorV * image.getIntrinsicHeight());
        image.setBounds(left, top, left + image.getIntrinsicWidth(), top + image.getIntrinsicHeight());
        image.draw(canvas);
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
