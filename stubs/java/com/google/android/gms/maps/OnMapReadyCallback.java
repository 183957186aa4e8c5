// Stand-in for Google Play services maps: OnMapReadyCallback.
package com.google.android.gms.maps;

/**
 * Receives the map once SupportMapFragment has it ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
