// Stand-in for GoogleDirectionLibrary (akexorcist): util.DirectionConverter.
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

/**
 * Turns route points into a map line.
 */
public class DirectionConverter {
    private DirectionConverter() {
    }

    /**
     * width is in dp.
     */
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        return new PolylineOptions().addAll(locationList).width(width * density).color(color);
    }
}
