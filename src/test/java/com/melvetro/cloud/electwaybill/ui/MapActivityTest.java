package com.melvetro.cloud.electwaybill.ui;

import static com.melvetro.cloud.electwaybill.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The map (job 14): one address as a marker, or the server's route as a line with start and end;
 * and the location (job 15) that the state changes send.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @BeforeClass
    public static void freshServer() {
        StandInServer.reset();
    }

    @Before
    public void logIn() throws Exception {
        StandInServer.logIn("driver01");
    }

    @Test
    public void addressIsShownAsOneMarker() {
        // The point string gives longitude first: "118.7969,32.0603" must yield latitude 32.0603
        // and longitude 118.7969 below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra(MapActivity.EXTRA_POINT, "118.7969,32.0603")
                .putExtra(MapActivity.EXTRA_TITLE, "收货地址");
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("收货地址", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        BaiduMap map = ((MapView) screen.findViewById(R.id.bmapView)).getMap();
        assertEquals(1, map.getOverlays().size());
        LatLng position = ((Marker) map.getOverlays().get(0)).getPosition();
        assertEquals(32.0603, position.latitude, 1e-9);
        assertEquals(118.7969, position.longitude, 1e-9);
        // The map status target matches the marker, so the camera is centred on the address.
        assertEquals(32.0603, map.getMapStatus().target.latitude, 1e-9);
        // The key stays the key for the next screen.
        assertEquals("POINT", MapActivity.EXTRA_POINT);
    }

    @Test
    public void routeIsDrawnAfterTheRetryPanelReloadsIt() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved before it is cleared, so the retry step can restore
        // the same connection.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra(MapActivity.EXTRA_IS_DRAW_LINE, true)
                .putExtra(MapActivity.EXTRA_ROUTE_ID, 501);
        // Built offline, the screen shows layout_error instead of loading the route.
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        View retry = screen.findViewById(R.id.layout_error);
        assertEquals(View.VISIBLE, retry.getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        retry.performClick();
        BaiduMap map = ((MapView) screen.findViewById(R.id.bmapView)).getMap();
        // After the reload the overlays are, in order, the dotted polyline with three points, the
        // start marker and the end marker; the end marker's longitude matches the line's last
        // point.
        await(() -> map.getOverlays().size() == 3);
        List<Overlay> overlays = map.getOverlays();
        Polyline line = (Polyline) overlays.get(0);
        assertTrue(line.isDottedLine());
        assertEquals(3, line.getPoints().size());
        assertEquals(121.4737, line.getPoints().get(2).longitude, 1e-9);
        assertEquals(118.7969, ((Marker) overlays.get(1)).getPosition().longitude, 1e-9);
        assertEquals(121.4737, ((Marker) overlays.get(2)).getPosition().longitude, 1e-9);
        // A successful reload hides the retry panel and shows the content layout.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_content).getVisibility());
    }

    /** Job 15: a position set on the device reaches the prefs that the state changes read. */
    @Test
    public void devicePositionIsKeptInPrefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted and the fix simulated before Home is built, so a location is
        // already available when Home starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(32.0415);
        fix.setLongitude(118.7784);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Login and danger flags are written directly, so Home starts in danger mode without going
        // through the login screen.
        SharedPreferencesHelper.putValue(app, HomeActivity.KEY_IS_LOGIN, true);
        SharedPreferencesHelper.putValue(app, HomeActivity.KEY_IS_DANGER, true);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Coordinates are stored as strings; "-1" is only this test's default for a missing key.
        assertEquals("32.0415", SharedPreferencesHelper.getValue(app, "latitude", "-1"));
        assertEquals("118.7784", SharedPreferencesHelper.getValue(app, "longitude", "-1"));

        // Home opened once more, then both closed: no location client reports on after them.
        Robolectric.buildActivity(HomeActivity.class).setup().destroy();
        home.destroy();
        fix.setLatitude(31.2304);
        // The later time makes the second fix newer than the first, so only a listener still
        // registered could store its latitude of 31.2304.
        fix.setTime(System.currentTimeMillis() + 1000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("32.0415", SharedPreferencesHelper.getValue(app, "latitude", "-1"));
    }
}
