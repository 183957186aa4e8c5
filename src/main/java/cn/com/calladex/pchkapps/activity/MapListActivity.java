/*
 * Lists the stations handed over by the map screen and keeps them ordered by road distance from
 * the user. init starts a background HandlerThread and builds the location client. onResume
 * connects that client, and onConnected asks for low-power fixes delivered on that thread. On each
 * fix, every station gets its distance from one distance-matrix request; the list is then sorted
 * with StationDistanceComparator and a copy goes to StationListRefreshRunnable on the UI thread.
 * onPause disconnects the client, and onDestroy stops the thread.
 */
package cn.com.calladex.pchkapps.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.HandlerThread;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import app.util.ItemListAdapter;
import app.util.Logger;

import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.LocationSource;
import com.google.maps.DirectionsApi;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

public class MapListActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,  LocationSource, LocationListener{

    private ListView listView;

    private GoogleApiClient apiClient;
    private Location currentLocation;
    /**
     * Replaced in init by the list from the intent; its entries are then changed and sorted on
     * distanceThread.
     */
    public ArrayList<Station> stations = new ArrayList<>();
    ItemListAdapter<Station> adapter;
    /**
     * Location updates arrive on this thread, so the blocking distance requests stay off the main
     * thread.
     */
    private HandlerThread distanceThread;

    static private final LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_LOW_POWER);

    private OnLocationChangedListener locationListener = null;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        locationListener = null;
    }

    @Override
    protected void init() {

        // The list MapActivity puts under "stations", which holds the stations that had markers
        // there.
        stations = getIntent().getParcelableArrayListExtra("stations");

        Logger.debug(String.valueOf(stations.size()));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBarTitle(getString(R.string.list_model));
        setNavBg(R.color.app_orange);
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        getActionBarToolbar().setNavigationOnClickListener(new MapListBackClickListener(this));

        // Started here, before onResume connects the client, so its looper exists when onConnected
        // asks for updates.
        distanceThread = new HandlerThread("StationDistances");
        distanceThread.start();
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).
                addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        adapter = new StationListAdapter(this, this, stations);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new StationListItemClickListener(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.list_station);
    }

    /**
     * Makes one blocking distance-matrix request per station on every fix, so ten stations means
     * ten requests per update. Runs on distanceThread.
     */
    @Override
    public void onLocationChanged(Location location) {

        currentLocation = location;
        Logger.debug(String.valueOf(location.getLatitude()));
        currentLocation = location;
        // A new context carrying the server key is built on every fix.
        GeoApiContext context = new GeoApiContext().setApiKey(getString(R.string.server_key));

        for (Station station : stations) {

            // Reset first, so a station whose request throws ends at 0 instead of keeping an older
            // distance.
            station.distance = 0.0f;
            
            LatLng from = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

            LatLng to = new LatLng(station.latitude, station.longitude);

            try {
                DistanceMatrix result = DistanceMatrixApi.newRequest(context).origins(from).destinations(to).
                        avoid(DirectionsApi.RouteRestriction.FERRIES).await();

                // A missing row, a missing element or a null distance also counts as 0 m.
                // Otherwise inMeters gives the road distance, for example 2350 for 2.35 km.
                if (result.rows.length == 0 || result.rows[0].elements.length == 0
                        || result.rows[0].elements[0].distance == null) {
                    station.distance = 0.0f;
                } else {
                    station.distance = result.rows[0].elements[0].distance.inMeters;
                }
            }
            catch (Exception ex) {
                // A failed request leaves that station at 0 m, like one without route data.
                ex.printStackTrace();
            }
        }

        // Sorted on this thread, once all the requests have finished.
        Collections.sort(stations, new StationDistanceComparator(this));

        // The adapter is refilled on the main thread, from a copy, only after every distance is
        // known and the list is sorted.
        runOnUiThread(new StationListRefreshRunnable(this, new ArrayList<Station>(stations)));

    }



    @Override
    public void onConnected(Bundle bundle) {
        Logger.debug("onConnected");
        // The looper argument routes onLocationChanged to distanceThread instead of the main
        // thread.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this, distanceThread.getLooper());
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the location updates; onResume reconnects, and onConnected requests them again.
        apiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackPage(getString(R.string.list_model));
        apiClient.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quit ends the thread's looper; the updates were already stopped in onPause, which runs
        // before onDestroy.
        distanceThread.quit();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_map_list;
    }
}
