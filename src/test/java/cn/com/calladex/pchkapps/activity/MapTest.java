/*
 * Exercises MapActivity and MapListActivity with simulated locations. setUp grants both location
 * permissions, turns GPS on and waits for the stored stations. Each test then opens the map and
 * drives markers, search, filters, the bottom panel or the list. Fixes go through the shadow
 * LocationManager, and the clock is advanced after each so the activity's callbacks run. settle
 * makes the panel animate by drawing frames by hand. Assertions read the activity's fields map,
 * markers, searchInput, slidingLayout and routePolyline directly, so these must stay visible to
 * this package.
 */
package cn.com.calladex.pchkapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.com.calladex.pchkapps.AppTest;
import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/**
 * The station map and its list view, on the stations FWApplication stored from the server
 * (1 Tsing Yi, 2 Mong Kok, 3 Wan Chai; services yyny, ynyy, nnyn).
 */
public class MapTest extends AppTest {
    /**
     * fix and the setUp provider switches both use this one manager, so they act on the same
     * simulated providers.
     */
    private LocationManager locationManager;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The stations are stored from the server asynchronously, so waiting here keeps any map
        // from opening on a partial table.
        waitUntil(() -> Station.count(Station.class) == 9);
    }

    @Test
    public void toolbarOpensMapAfterLocationPermission() {
        // This overrides the grant made in setUp, so the toolbar must ask first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.station_btn);
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        assertNull(nextStarted());

        shadowOf(main).clickMenuItem(R.id.station_btn);
        // The permission is granted before the answer arrives, so the screen's own permission
        // check agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        answerPermission(main, PackageManager.PERMISSION_GRANTED);
        MapActivity map = launch(nextStarted());
        idleFor(100);
        assertEquals(List.of("Tsing Yi", "Mong Kok", "Wan Chai"), titles(map));
        // Without any fix the camera starts at a fixed default centre.
        assertCamera(map, 22.3167, 114.1833);
        // GPS is on, so no dialog asking to open location settings appears.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));

        // A network fix moves the camera just as a GPS fix does, at zoom 13.
        fix(LocationManager.NETWORK_PROVIDER, 22.30, 114.17);
        assertCamera(map, 22.30, 114.17);
        assertEquals(13, map.map.getCameraPosition().zoom, 0.01);
    }

    @Test
    public void opensOnNetworkFixAndTakesFixesBeforeTheMapIsReady() {
        // GPS is on but has no fix yet: the network provider's cached fix centres the map.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location cached = new Location(LocationManager.NETWORK_PROVIDER);
        cached.setLatitude(22.3100);
        cached.setLongitude(114.2200);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, cached);
        assertCamera(open(null), 22.3100, 114.2200);

        // A fix that comes before the map is ready waits for it.
        ActivityController<MapActivity> early = Robolectric.buildActivity(MapActivity.class).create();
        // create alone does not make the map ready, so the field is still null here.
        assertNull(early.get().map);
        // A fix delivered while map is null must be kept rather than dropped or crash the
        // activity.
        early.get().onLocationChanged(cached);
        early.start().resume().visible();
        idleFor(100);
        // After the map is ready all three stations get markers, the held fix included.
        assertEquals(3, early.get().markers.size());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void chineseShowsChineseStations() {
        assertEquals(List.of("青衣", "旺角", "灣仔"), titles(open(null)));
    }

    @Test
    public void gpsOffAsksToOpenLocationSettings() {
        // With GPS off the map still opens but shows the settings dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MapActivity map = open(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(map.getString(R.string.open_GPS),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted().getAction());
        // The dialog does not block the markers: all three are placed anyway.
        assertEquals(3, map.markers.size());
    }

    @Test
    public void searchPicksSuggestionOrReportsNoStation() {
        MapActivity map = open(null);
        // Suggestions are filtered only for the focused field.
        map.searchInput.requestFocus();
        // "argyle" matches only Mong Kok, through its address 88 Argyle Street, so search covers
        // addresses as well as names.
        map.searchInput.setText("argyle");
        // The filter runs on a worker thread and hands its result to the main thread.
        waitUntil(() -> map.searchInput.getAdapter().getCount() == 1
                && ((Station) map.searchInput.getAdapter().getItem(0)).title.equals("Mong Kok"));
        // The drop-down opens by itself on screen; Robolectric reports the window as not visible.
        map.searchInput.showDropDown();
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Picking a suggestion fills the field and centres the map on that station.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("Mong Kok", map.searchInput.getText().toString());
        assertCamera(map, 22.3193, 114.1694);
        assertEquals("Station: Mong Kok", text(map, R.id.station_name));

        map.searchInput.setText("wan chai");
        waitUntil(() -> map.searchInput.getAdapter().getCount() == 3);
        // With several suggestions, Enter centres the map on Wan Chai.
        enter(map);
        assertCamera(map, 22.2783, 114.1747);
        assertEquals("5 Gloucester Road, Wan Chai", text(map, R.id.desc));

        map.searchInput.setText("nowhere");
        waitUntil(() -> map.searchInput.getAdapter().getCount() == 0);
        // No suggestions: a toast reports it and the camera stays on Wan Chai.
        enter(map);
        assertEquals(map.getString(R.string.station_not_found), ShadowToast.getTextOfLatestToast());
        assertCamera(map, 22.2783, 114.1747);
    }

    @Test
    public void filtersKeepStationsWithAllSelectedServices() {
        MapActivity map = open(null);
        View panel = map.findViewById(R.id.filter_wrapper);
        click(map, R.id.filter_btn);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(map, R.id.store_btn);
        click(map, R.id.lpg_btn);
        // Buttons toggle services; store and lpg make 2 of 4.
        assertEquals("Services selected 2/4", text(map, R.id.selected));
        // The selection takes effect only when the panel closes, so all three markers remain here.
        assertEquals(3, map.markers.size());
        click(map, R.id.filter_btn);
        assertEquals(View.GONE, panel.getVisibility());
        // Only Mong Kok offers both store and lpg.
        assertEquals(List.of("Mong Kok"), titles(map));

        click(map, R.id.filter_btn);
        // The second click turns store off, leaving lpg, carwash and carcare (3/4), which no
        // station has together.
        click(map, R.id.store_btn);
        click(map, R.id.carwash_btn);
        click(map, R.id.carcare_btn);
        assertEquals("Services selected 3/4", text(map, R.id.selected));
        click(map, R.id.filter_btn);
        assertEquals(List.of(), titles(map));

        click(map, R.id.filter_btn);
        // Turning carwash and carcare off leaves lpg alone, offered by Mong Kok and Wan Chai.
        click(map, R.id.carwash_btn);
        click(map, R.id.carcare_btn);
        click(map, R.id.filter_btn);
        assertEquals(List.of("Mong Kok", "Wan Chai"), titles(map));
    }

    @Test
    public void markerShowsStationRouteInfoAndNavigation() {
        MapActivity map = open(null);
        // The first marker is Tsing Yi.
        map.map.clickMarker(map.markers.get(0));
        // Without drawn frames the panel would not reach its collapsed state.
        settle(map);
        assertEquals(PanelState.COLLAPSED, map.slidingLayout.getPanelState());
        assertEquals("Station: Tsing Yi", text(map, R.id.station_name));
        assertEquals("12 Tsing Yi Road, Tsing Yi", text(map, R.id.desc));
        // No fix has arrived yet, so there is no route.
        assertNull(map.routePolyline);

        // After a fix at Mong Kok, the route runs from the fix (22.3193) to Tsing Yi (22.3583).
        fix(22.3193, 114.1694);
        List<LatLng> route = map.routePolyline.getPoints();
        assertEquals(22.3193, route.get(0).latitude, 1e-6);
        assertEquals(22.3583, route.get(route.size() - 1).latitude, 1e-6);
        // Distance shows a leading space and one decimal, and time shows whole minutes; the text
        // is the failure message.
        assertTrue(text(map, R.id.distict_km), text(map, R.id.distict_km).matches(" \\d+\\.\\d km"));
        assertTrue(text(map, R.id.distict), text(map, R.id.distict).matches("\\d+ mins"));

        click(map, R.id.info_btn);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Tsing Yi", ((TextView) info.findViewById(R.id.station_name)).getText().toString());
        assertEquals("12 Tsing Yi Road, Tsing Yi", ((TextView) info.findViewById(R.id.address)).getText().toString());
        assertEquals("2432 1001", ((TextView) info.findViewById(R.id.phone)).getText().toString());
        // Tsing Yi's services show car care but not LPG.
        assertEquals(View.VISIBLE, info.findViewById(R.id.carcare_btn).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.lpg_btn).getVisibility());
        info.findViewById(R.id.phone_btn).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps the number exactly as stored, space included.
        assertEquals("tel:2432 1001", dial.getData().toString());
        info.dismiss();

        click(map, R.id.guide_btn);
        Intent geo = nextStarted();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The geo URI puts 0,0 as its centre and the station's coordinates in q.
        assertEquals("geo:0,0?q=22.3583,114.1073", geo.getData().toString());

        // A tap on empty map hides the panel, after which the guide button starts nothing.
        map.map.clickMap(new LatLng(22.33, 114.15));
        settle(map);
        assertEquals(PanelState.HIDDEN, map.slidingLayout.getPanelState());
        click(map, R.id.guide_btn);
        assertNull(nextStarted());
    }

    @Test
    public void listSortsVisibleStationsByDistanceAndReturnsToMap() {
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(22.3000);
        last.setLongitude(114.1700);
        // The last known GPS location centres the map as soon as it opens.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        MapActivity map = open(null);
        assertCamera(map, 22.3000, 114.1700);
        click(map, R.id.filter_btn);
        // The lpg filter hides Tsing Yi, and the list shows only visible stations, first in their
        // stored order.
        click(map, R.id.lpg_btn);
        click(map, R.id.filter_btn);
        shadowOf(map).clickMenuItem(R.id.list_map);
        MapListActivity list = launch(nextStarted());
        ListView rows = list.findViewById(R.id.list_station);
        assertEquals(List.of("Mong Kok", "Wan Chai"), rowTexts(rows, R.id.title));

        // The distances are requested off the main thread; the list is refilled when all are known.
        fix(22.2800, 114.1750);
        // A fix near Wan Chai reorders the rows nearest first: 0.2 km before 4.4 km.
        waitUntil(() -> rowTexts(rows, R.id.title).equals(List.of("Wan Chai", "Mong Kok")));
        assertEquals(List.of("5 Gloucester Road, Wan Chai", "88 Argyle Street, Mong Kok"),
                rowTexts(rows, R.id.address));
        assertEquals(List.of("Tel: 2511 1003", "Tel: 2388 1002"), rowTexts(rows, R.id.tel));
        assertEquals(List.of("0.2 km", "4.4 km"), rowTexts(rows, R.id.km));

        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent back = nextStarted();
        // The list sends back Wan Chai's station id 3 under the key "maker".
        assertEquals(3, back.getIntExtra("maker", -1));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Both screens are finished so the returned intent opens a fresh map instead of reusing
        // one.
        list.finish();
        map.finish();
        MapActivity chosen = launch(back);
        // Extra time lets the chosen station be selected and its panel filled.
        idleFor(600);
        assertEquals("Station: Wan Chai", text(chosen, R.id.station_name));
        assertCamera(chosen, 22.2783, 114.1747);
        fix(22.3583, 114.1073);
        // A later fix away from the chosen station leaves the camera on it while the distance
        // still updates.
        assertCamera(chosen, 22.2783, 114.1747);
        assertTrue(text(chosen, R.id.distict_km).endsWith(" km"));
    }

    private MapActivity open(Intent intent) {
        // Focus is reported as well, because setup alone does not deliver a window focus change.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().windowFocusChanged(true).get();
        idleFor(100);
        return map;
    }

    /** The user's answer in the system's permission dialog. */
    private static void answerPermission(Activity activity, int result) {
        Intent request = nextStarted();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Only coarse location is requested, even though setUp granted fine as well.
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION), List.of(names));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        // The clock moves so the screen's handling of the answer runs before the test continues.
        idleFor(100);
    }

    /** A fix from the GPS provider, as the platform gives it. */
    private void fix(double lat, double lng) {
        fix(LocationManager.GPS_PROVIDER, lat, lng);
    }

    private void fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix carries the current time, as platform fixes do.
        location.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to the listeners registered with this manager.
        shadowOf(locationManager).simulateLocation(location);
        idleFor(100);
    }

    /** Lets the panel slide as it would on screen: Robolectric draws no frames by itself. */
    private static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Drawing needs a canvas the size of the window, backed by a bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty frames at 50 ms each give the panel about one simulated second to finish moving.
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            decor.draw(canvas);
        }
    }

    /** The search key of the soft keyboard, which sends Enter to the focused field. */
    private static void enter(MapActivity map) {
        map.searchInput.requestFocus();
        // The search action goes straight to the field's editor action handler, as the keyboard
        // key would.
        map.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(100);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void assertCamera(MapActivity map, double lat, double lng) {
        LatLng target = map.map.getCameraPosition().target;
        // A 1e-6 tolerance absorbs floating-point error but still tells stations apart.
        assertEquals(lat, target.latitude, 1e-6);
        assertEquals(lng, target.longitude, 1e-6);
    }

    private static List<String> titles(MapActivity map) {
        List<String> out = new ArrayList<>();
        for (Marker marker : map.markers) {
            out.add(marker.getTitle());
        }
        return out;
    }

    private static List<String> rowTexts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView builds each row fresh, independent of what the ListView laid out.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
