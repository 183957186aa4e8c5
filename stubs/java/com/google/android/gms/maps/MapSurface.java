// Stand-in for Google Play services maps: the map's view, with no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

/**
 * Draws a plain background, the polylines and the markers of a GoogleMap around its camera, in
 * a simple equirectangular projection at the camera's zoom.
 */
final class MapSurface extends View {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        map.surface = this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(226, 236, 220));
        paint.setColor(Color.rgb(120, 140, 120));
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        canvas.drawText("Map", 8 * getResources().getDisplayMetrics().density, getHeight() - paint.getTextSize(), paint);
        // All lines share this blue and 4 dp width whatever their options set, unlike the real
        // map, which draws each line in its own colour and width.
        paint.setColor(Color.rgb(33, 90, 220));
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        for (Polyline line : map.polylines) {
            float[] last = null;
            for (LatLng point : line.getPoints()) {
                float[] xy = place(point);
                if (last != null) {
                    canvas.drawLine(last[0], last[1], xy[0], xy[1], paint);
                }
                last = xy;
            }
        }
        for (Marker marker : map.markers) {
            float[] xy = place(marker.getPosition());
            marker.draw(canvas, getResources(), xy[0], xy[1]);
        }
    }

    private float[] place(LatLng point) {
        // Latitude is scaled exactly like longitude, without the real map's Mercator stretch
        // toward the poles.
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom) / 360
                * getResources().getDisplayMetrics().density;
        LatLng centre = map.getCameraPosition().target;
        return new float[] {
                (float) (getWidth() / 2 + (point.longitude - centre.longitude) * scale),
                (float) (getHeight() / 2 - (point.latitude - centre.latitude) * scale)};
    }
}
