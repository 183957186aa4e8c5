/*
 * Shows the current locale's stations as map markers that can be narrowed by four service filters.
 * The user can pick one to see its address in a sliding panel and get a driving route from the
 * latest location fix. initView binds the views and asks for the map, and init uses those views,
 * so initView must run first; init then loads the stations, wires the search box and buttons, and
 * builds the location client. onResume connects the client, and onConnected requests fixes. Each
 * fix feeds both the route and the map's my-location layer through the LocationSource methods.
 * markers and visibleStations are rebuilt together, and each marker's snippet links it to its
 * station.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.util.GpsLocationHelper;
import app.util.Logger;

import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.constant.AvoidType;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.constant.Unit;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own location source for the map: the fused provider delivers fixes to
 * onLocationChanged, which passes them on to the listener the map hands over in activate.
 */
public class MapActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationSource, LocationListener, GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback {

    private GoogleApiClient apiClient;
    GoogleMap map;
    /**
     * Station id to preselect, read from the "maker" extra; -1 means no preselection.
     */
    private int makerId;
    /**
     * stations holds only rows whose language equals the current locale tag and drives the
     * markers; allStations holds every row and only feeds the search suggestions.
     */
    private List<Station> stations, allStations;
    /**
     * Stations that currently have a marker, in marker order, so the index stored in a marker's
     * snippet is a position in this list.
     */
    private ArrayList<Station> visibleStations;
    /**
     * Destination of the route; it stays null until a station is shown, and while it is null
     * updateRoute requests nothing.
     */
    Location stationLocation;

    SlidingUpPanelLayout slidingLayout;

    FWTextView durationText, distanceText, storeLabel, lpgLabel, carwashLabel, carcareLabel;
    private FWTextView descriptionText, selectedText, stationNameText;
    AppCompatAutoCompleteTextView searchInput;
    private AppCompatImageButton infoButton;
    private AppCompatButton searchButton, backgroundPlaceholder;
    private AppCompatImageButton filterButton;
    AppCompatImageButton storeButton, carcareButton, lpgButton, carwashButton;
    AppCompatImageView searchIcon;
    private RelativeLayout filterWrapper;
    private AppCompatImageButton guideButton;

    private ArrayList<String> names = new ArrayList<>();
    ArrayList<Marker> markers = new ArrayList<>();
    Polyline routePolyline;

    private Location currentLocation;
    /**
     * Boxed flags read by refreshMarkers; when all four are false, no station is filtered out.
     */
    Boolean storeFilter = false, carcareFilter = false, lpgFilter = false, carwashFilter = false;
    Station selectedStation;

    /**
     * Set by the map while its my-location layer is active and cleared on deactivate;
     * onLocationChanged forwards fixes only while it is non-null.
     */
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

        Logger.info("getAPIL" + LocaleHelper.getLocaleTag());
        stations = Station.find(Station.class, "language = ?", LocaleHelper.getLocaleTag());
        allStations = Station.listAll(Station.class);
        visibleStations = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();

        // Without extras getExtras returns null and getInt throws; the catch falls back to -1, the
        // same result as a missing key.
        try {
            makerId = bundle.getInt("maker", -1);
        } catch (NullPointerException ex){
            makerId = -1;
        }

        // Suggestions are built from allStations, so search can match stations in every language,
        // not only the mapped ones.
        StationAdapter adapter = new StationAdapter(getActivity(),
                android.R.layout.simple_dropdown_item_1line,
                android.R.id.text1,
                allStations);

        searchInput.setAdapter(adapter);
        // Suggestions start once two characters are typed.
        searchInput.setThreshold(2);
        searchInput.setOnItemClickListener(new StationSearchItemClickListener(this));

        searchInput.setOnFocusChangeListener(new MapSearchFocusListener(this));

        searchInput.setOnKeyListener(new MapSearchKeyListener(this, adapter));

        slidingLayout.setPanelSlideListener(new MapPanelListener(this));
        // The panel starts hidden with touch turned off, so only code such as showStation moves
        // it.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.setTouchEnabled(false);

        filterButton.setOnClickListener(new MapFilterButtonClickListener(this));

        searchButton.setOnClickListener(new MapRefreshClickListener(this));
        backgroundPlaceholder.setOnClickListener(new MapToggleClickListener(this));
        storeButton.setOnClickListener(new MapStoreToggleListener(this));
        carcareButton.setOnClickListener(new MapCarcareToggleListener(this));
        lpgButton.setOnClickListener(new MapLpgToggleListener(this));
        carwashButton.setOnClickListener(new MapCarwashToggleListener(this));


        guideButton.setOnClickListener(new MapDirectionsListener(this));

        infoButton.setOnClickListener(new StationAlertListener(this));

        // The client is only built here; onResume connects it.
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady, and map stays null until then, which is why
        // onLocationChanged checks it.
        mapFragment.getMapAsync(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBarTitle(getString(R.string.main_menu_item_4));
        setNavBg(R.color.app_orange);
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        getActionBarToolbar().setNavigationOnClickListener(new MapBackClickListener(this));

        durationText = (FWTextView) findViewById(R.id.distict);
        distanceText = (FWTextView) findViewById(R.id.distict_km);

        descriptionText = (FWTextView) findViewById(R.id.desc);
        stationNameText = (FWTextView) findViewById(R.id.station_name);

        infoButton = (AppCompatImageButton) findViewById(R.id.info_btn);
        filterButton = (AppCompatImageButton) findViewById(R.id.filter_btn);
        filterWrapper = (RelativeLayout) findViewById(R.id.filter_wrapper);

        storeButton = (AppCompatImageButton) findViewById(R.id.store_btn);
        carcareButton = (AppCompatImageButton) findViewById(R.id.carcare_btn);
        lpgButton = (AppCompatImageButton) findViewById(R.id.lpg_btn);
        carwashButton = (AppCompatImageButton) findViewById(R.id.carwash_btn);
        guideButton = (AppCompatImageButton) findViewById(R.id.guide_btn);

        storeLabel = (FWTextView) findViewById(R.id.store_lbl);
        carcareLabel = (FWTextView) findViewById(R.id.carcare_lbl);
        lpgLabel = (FWTextView) findViewById(R.id.lpg_lbl);
        carwashLabel = (FWTextView) findViewById(R.id.carwash_lbl);



        selectedText = (FWTextView) findViewById(R.id.selected);



        searchInput = (AppCompatAutoCompleteTextView) findViewById(R.id.place_search);
        searchButton = (AppCompatButton) findViewById(R.id.search_btn);
        backgroundPlaceholder = (AppCompatButton) findViewById(R.id.bg_placeholder);

        searchIcon = (AppCompatImageView) findViewById(R.id.search_icon);

        storeButton.setSelected(false);
        carcareButton.setSelected(false);
        lpgButton.setSelected(false);
        carwashButton.setSelected(false);

        storeLabel.setSelected(false);
        carcareLabel.setSelected(false);
        lpgLabel.setSelected(false);
        carwashLabel.setSelected(false);

        // Starts at 0/4 because every filter starts off; updateServiceCount rewrites the label
        // afterwards.
        selectedText.setText(getString(R.string.select_service) + " 0/4");

    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.debug("onConnected");
        // Called without a looper argument, so fixes arrive on the looper of the calling thread.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_map, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
        // While a station is selected, every fix sends a new route request, so the route follows
        // the user at the pace of the low-power updates.
        updateRoute();


        // With a preselected station, the camera is never pulled back to the user, so the station
        // stays in view. Before the map is ready, onMapReady places the camera instead.
        if(currentLocation != null && makerId < 0 && map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 13));
        }

        // Forwarding keeps the map's my-location layer on the same fixes that drive the route.
        if (locationListener != null) {
            locationListener.onLocationChanged(location);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        // Fixed fallback centre, used only when no fix is known and no station is preselected.
        LatLng pos = new LatLng(22.3167, 114.1833);
        GpsLocationHelper gpsLocation = new GpsLocationHelper(getActivity());
        LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );

        // Only shows the dialog; the setup below goes on either way.
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER)) {
            showGpsDialog();
        }

        // Without location permission getLocation can throw SecurityException; currentLocation
        // then keeps its previous value, which is null on first load.
        try {
            currentLocation = gpsLocation.getLocation();
        } catch (SecurityException ex){

        }

        map.setLocationSource(this);
        map.setMyLocationEnabled(true);
        map.setOnMyLocationButtonClickListener(this);
        // With a preselected station the camera is left to the loop below, which centres on that
        // station.
        if(makerId < 0) {
            if (currentLocation != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 13));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 13));
            }
        }
        // Must come before the loop, which reads markers.
        refreshMarkers();

        // i walks stations while indexing markers, so a match relies on each station having a
        // marker in the same order. That holds when no service filter is on, since refreshMarkers
        // then adds every station. For example, a matching id at stations[3] highlights
        // markers.get(3) and shows snippet "3".
        int i = 0;

        if(makerId >= 0) {
            for (Station station : stations) {
                if (station.station_id == makerId) {
                    markers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_on));
                    showStation(markers.get(i).getSnippet());
                    LatLng latLng = new LatLng(markers.get(i).getPosition().latitude, markers.get(i).getPosition().longitude);
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                    // The centre anchor goes with the highlighted icon, as in highlightMarker.
                    markers.get(i).setAnchor(0.5f, 0.5f);
                }
                i++;
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The result of the base call is ignored; every item, matched or not, returns true.
        super.onOptionsItemSelected(item);

        switch(item.getItemId()) {
            case R.id.list_map:
                Intent intent = new Intent (getActivity(), MapListActivity.class);
                // Only visibleStations is sent, so the list screen shows just the stations that
                // pass the current filters.
                intent.putParcelableArrayListExtra("stations", visibleStations);
                startActivity(intent);
                break;
            default:
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disconnecting stops the updates requested in onConnected; onResume reconnects, and
        // onConnected requests them again.
        apiClient.disconnect();
    }

    @Override
    protected void onResume(){
        super.onResume();
        apiClient.connect();
        trackPage(getString(R.string.main_menu_item_4));

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_map;
    }

    /**
     * Counts the active filters for the label; for example, store and LPG on gives " 2/4" after
     * the select-service text.
     */
    final void updateServiceCount(){
        int selectedNo = 0;
        selectedNo += storeFilter ? 1 : 0;
        selectedNo += carcareFilter ? 1 : 0;
        selectedNo += lpgFilter ? 1 : 0;
        selectedNo += carwashFilter ? 1 : 0;
        selectedText.setText(getString(R.string.select_service) + " " + String.valueOf(selectedNo) + "/4");
    }

    /**
     * Opening the panel always marks the filter button selected. Closing it keeps the button
     * selected only if some filter is on, and rebuilds the markers, so filter choices reach the
     * map when the panel closes.
     */
    final void toggleFilterPanel(){
        hideSoftKeyboard(searchInput);
        if (filterWrapper.getVisibility() == View.VISIBLE) {
            if(storeFilter || carcareFilter || lpgFilter || carwashFilter)
                filterButton.setSelected(true);
            else
                filterButton.setSelected(false);
            filterWrapper.setVisibility(View.GONE);
            refreshMarkers();
        } else {
            filterButton.setSelected(true);
            filterWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One request shared by all instances; low-power priority favours battery over precision.
     */
    static private final LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_LOW_POWER);

    /**
     * Rebuilds every marker from stations and the four flags. A station is kept only if it offers
     * every selected service, marked by "y" in the matching serviceN field. For example, with
     * store and car wash on, a station stays only when service1 and service4 are both "y".
     */
    private void refreshMarkers() {

        // clear removes every marker, line and other overlay from the map.
        map.clear();
        // Both lists are emptied and refilled in step below, so their positions stay aligned with
        // the snippets.
        markers.clear();
        visibleStations.clear();

        int i = 0;
        Boolean add = false;

        for(Station station : stations) {
            add = true;
            if (storeFilter || carcareFilter || lpgFilter || carwashFilter) {
                if (storeFilter && !station.service1.equals("y")) {
                    add = false;
                }
                if (carcareFilter && !station.service2.equals("y")) {
                    add = false;
                }
                if (lpgFilter && !station.service3.equals("y")) {
                    add = false;
                }
                if (carwashFilter && !station.service4.equals("y")) {
                    add = false;
                }
            }
            if(add) {
                MarkerOptions options = new MarkerOptions().position(new LatLng(station.latitude, station.longitude)).title(station.title)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon));

                Marker marker = map.addMarker(options);
                // The snippet holds the marker's index into visibleStations
                marker.setSnippet(String.valueOf(i++));
                markers.add(marker);
                visibleStations.add(station);
            }
        }

        // Both click listeners are set again on every rebuild.
        map.setOnMarkerClickListener(new MarkerClickListener(this));

        map.setOnMapClickListener(new MapClickListener(this));

    }

    /**
     * Suggestion adapter whose count and rows come from filteredItems, not from the list given to
     * super; filteredItems starts empty, so nothing shows until the filter fills it.
     */
    class StationAdapter extends ArrayAdapter<Station> {
        Context context;

        int layoutResId;
        int textViewId;

        List<Station> items;
        List<Station> allItems;
        List<Station> filteredItems;
        Filter filter = new StationSearchFilter(this);

        public StationAdapter(Context context, int layoutId, int textViewId, List<Station> objects ) {
            super(context, layoutId, textViewId, objects);

            this.context = context;
            this.layoutResId = layoutId;
            this.textViewId = textViewId;
            this.items = objects;

            // A copy made at construction, so it does not follow later changes to items.
            allItems = new ArrayList<Station>(items);
            filteredItems = new ArrayList<Station>();
        }

        @Override
        public int getCount(){
            return filteredItems.size();
        }

        @Override
        public Filter getFilter(){
            return filter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // Reuses convertView when one is given; only the view with textViewId is filled, with
            // the station title.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(layoutResId, parent, false);
            }

            Station item = filteredItems.get(position);

            if (item != null) {
                TextView textView = (TextView) view.findViewById(textViewId);
                if (textView != null) {
                    textView.setText(item.title);
                }
            }

            return view;
        }

    }

    /**
     * Resets every marker to the normal icon with a bottom-centre anchor, then gives only the
     * chosen marker the highlighted icon with a centre anchor, and shows the station its snippet
     * points to.
     */
    final void highlightMarker(Marker marker){
        for(Marker mark : markers){
            mark.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon));
            mark.setAnchor(0.5f, 1.0f);
        }

        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_on));
        marker.setAnchor(0.5f, 0.5f);

        showStation(marker.getSnippet());
    }

    /**
     * indexStr must be an index into visibleStations. A non-number or out-of-range index is logged
     * and changes nothing.
     */
    private void showStation(String indexStr) {

        try {
            int index = Integer.parseInt(indexStr);

            Station station = visibleStations.get(index);
            selectedStation = station;

            // The panel is hidden before its text changes; the delayed runnable below runs after
            // that.
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

            descriptionText.setText(station.address);
            stationNameText.setText(getString(R.string.station) + ": " + station.title);

            // The provider string is only a label for this Location.
            stationLocation = new Location("selectLocation");
            stationLocation.setLatitude(station.latitude);
            stationLocation.setLongitude(station.longitude);

            // Requests a route at once if a fix is known; otherwise the next fix sends the
            // request.
            updateRoute();

            final Handler handler = new Handler();
            // The Handler is bound to the current thread's looper, so CollapsePanelRunnable runs
            // there 500 ms later.
            handler.postDelayed(new CollapsePanelRunnable(this), 500);
        } catch (Exception e) {
            Logger.info(e.toString());
        }

    }

    private void showGpsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle( getString(R.string.tips) );
        builder.setMessage(getString(R.string.open_GPS));
        // The positive button goes to MapLocationSettingsListener and the negative one to
        // MapDialogClickListener.
        builder.setPositiveButton(R.string.confirm, new MapLocationSettingsListener(this));
        builder.setNegativeButton(R.string.cancel, new MapDialogClickListener(this));
        builder.setIcon(R.drawable.cnpc_logo);

        builder.show();
    }

    /**
     * Needs both a destination and a fix, and does nothing if either is null. The request uses the
     * locale tag as its language, metric units and driving mode, avoids ferries and indoor routes,
     * and its reply goes to DirectionResultHandler.
     */
    private void updateRoute(){

        if(stationLocation != null) {
            if (currentLocation != null) {
                LatLng origin = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                LatLng destination = new LatLng(stationLocation.getLatitude(), stationLocation.getLongitude());

                GoogleDirection.withServerKey(getString(R.string.server_key))
                        .from(origin)
                        .to(destination)
                        .language(LocaleHelper.getLocaleTag())
                        .unit(Unit.METRIC)
                        .avoid(AvoidType.FERRIES)
                        .avoid(AvoidType.INDOOR)
                        .transportMode(TransportMode.DRIVING)
                        .execute(new DirectionResultHandler(this));
            }
        }

    }



}
