// Stand-in for Google Play services location: FusedLocationProviderApi, fed by the platform
// LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands on the fixes of every platform provider but the passive one, as they come, on the given
 * looper's thread (without one, the calling thread's). A new request
 * for the same listener replaces the old one; once its client is disconnected, a registration
 * drops out at its next fix.
 */
public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> registrations = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        requestLocationUpdates(client, request, listener, Looper.myLooper());
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(final GoogleApiClient client, LocationRequest request,
                                       final LocationListener listener, Looper looper) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        final LocationManager manager =
                (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener old = registrations.remove(listener);
        if (old != null) {
            manager.removeUpdates(old);
        }
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (!client.isConnected()) {
                    manager.removeUpdates(this);
                    registrations.remove(listener, this);
                    return;
                }
                listener.onLocationChanged(location);
            }
        };
        registrations.put(listener, platformListener);
        for (String provider : manager.getAllProviders()) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                // Every provider is asked at minimum time and distance 0, so fixes arrive as often
                // as providers give them; the fused provider instead merges sources and paces
                // fixes by the request.
                manager.requestLocationUpdates(provider, 0, 0f, platformListener, looper);
            }
        }
    }
}
