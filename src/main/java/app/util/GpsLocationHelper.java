/*
 * Supplies device location both as a one-shot query and as a Google Maps LocationSource.
 * getLocation checks which of the GPS and network providers are enabled, subscribes this object to
 * each and returns the last known fix, preferring GPS. activate stores the map's listener,
 * subscribes to the providers that exist and seeds location with the most accurate cached fix.
 * onLocationChanged then overwrites the shared location field and forwards each update to that
 * listener. Both paths register this same object, so deactivate's removeUpdates stops updates from
 * either.
 */
package app.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.maps.LocationSource;

import java.util.List;

public class GpsLocationHelper implements LocationSource, LocationListener {
    private Context context;
    // Flag for GPS status
    public boolean isGpsEnabled = false;

    // Flag for network status
    boolean isNetworkEnabled = false;

    boolean isLocating = false;
    Location location;
    double latitude;
    double longitude;
    private OnLocationChangedListener listener;
    private LocationManager locationManager;

    public GpsLocationHelper(Context contextTemp) {
        this.locationManager = (LocationManager) contextTemp.getSystemService(Context.LOCATION_SERVICE);
        this.context = contextTemp;
    }

    /**
     * Asks every enabled provider for its cached fix and keeps the one with the smallest accuracy
     * radius in meters, skipping providers with none. Example: a network fix at 40 m and a GPS fix
     * at 8 m give the GPS fix. Returns null when no provider has a cached fix.
     */
    private Location bestLastKnownLocation() {
        List<String> providers = this.locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = this.locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Called by getLocation when neither provider is enabled. It is empty, so getLocation then
     * returns whatever location already held.
     */
    public void onNoProviders() {
    }

    /**
     * Registers for updates on each enabled provider and returns the last known fix. A GPS fix
     * replaces the network one; without a GPS fix the network one stays.
     */
    @SuppressWarnings("MissingPermission")
    public Location getLocation() throws SecurityException {
        try {
            // The system service is fetched again on each call, replacing the one set in the
            // constructor.
            this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);

            // Getting GPS status
            this.isGpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Logger.trace("isGPSEnabled=" + this.isGpsEnabled);
            // Getting network status
            this.isNetworkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Logger.trace("isNetworkEnabled=" + this.isNetworkEnabled);

            if (this.isGpsEnabled || this.isNetworkEnabled) {
                // First get location from Network Provider
                isLocating = true;
                // Clearing here means that when the enabled providers have no cached fix, null is
                // returned instead of an older fix.
                location = null;
                if (this.isNetworkEnabled) {

                    // A minimum time of 1 ms and a minimum distance of 1 m ask for near-continuous
                    // updates. These keep arriving in onLocationChanged until deactivate removes
                    // them.
                    this.locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1,
                            1, this);
                    Logger.debug("NetworkNetwork");
                    if (this.locationManager != null) {
                        location = this.locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            this.latitude = location.getLatitude();
                            this.longitude = location.getLongitude();
                        }
                    }
                }
                //get the location by gps
                if (this.isGpsEnabled) {
                    // Holds the network fix so it can be restored if GPS has no cached fix.
                    // Example: network has a fix and GPS returns null, so the network fix is
                    // returned and latitude and longitude keep the network values.
                    Location networkLocation = location;
                    location = null;
                    if (location == null) {
                        this.locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                1,
                                1, this);
                        Logger.debug("GPS EnabledGPS Enabled");
                        if (this.locationManager != null) {
                            location = this.locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            } else {
                                location = networkLocation;
                            }
                        }
                    }
                }
            } else {
                // No provider is enabled
                onNoProviders();
            }
        } catch (Exception e) {
            // Any exception, including a SecurityException when permission is missing, is printed
            // and swallowed. The method then returns whatever location holds at that point.
            e.printStackTrace();
        }

        return location;
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) throws SecurityException {
        this.listener = onLocationChangedListener;

        // getProvider returns null for providers the device lacks, so only existing ones are
        // subscribed. Unlike getLocation, this does not check whether they are enabled.
        if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 1, this);
        }
        if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
        }

        // The cached fix only seeds the field and is not passed to the listener, so the map waits
        // for the first real update.
        location = bestLastKnownLocation();
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void deactivate() throws SecurityException {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update from either provider overwrites the field that getLocation also returns, so
        // the newest fix wins whatever its accuracy.
        this.location = location;

        // listener stays null until activate runs, so updates from getLocation's subscriptions
        // alone only refresh the field.
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


}
