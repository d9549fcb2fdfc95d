/*
 * Shows a Baidu map in one of two modes picked by intent extras: a single marker from a
 * "longitude,latitude" string, or a route loaded through the presenter. In route mode the
 * presenter reports back through showLoading, showLocations, showLoadFailed and the session
 * callbacks. showLocations hands the points to drawRoute, which draws a dotted arrow-textured
 * polyline and places start and end markers turned to the bearing of the first and last segments.
 * The MapView's pause, resume and destroy follow the activity's, and an expired or missing login
 * clears the stored flag and goes to LoginActivity.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Intent;
import android.os.Bundle;
import com.melvetro.cloud.electwaybill.R;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.melvetro.cloud.electwaybill.bean.Location;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.marker.RouteApi;
import com.melvetro.cloud.electwaybill.marker.RouteApiImpl;
import com.melvetro.cloud.electwaybill.presenter.RoutePresenter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.listener.LocationView;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

import java.util.ArrayList;
import java.util.List;

public class MapActivity
        extends BaseMvpActivity<RouteApi, LocationView, RoutePresenter>
        implements LocationView, View.OnClickListener {

    /**
     * Intent extra keys read in onCreate; EXTRA_IS_DRAW_LINE picks route mode, and EXTRA_ROUTE_ID
     * falls back to -1 when absent.
     */
    public static String EXTRA_POINT = "POINT";
    public static String EXTRA_IS_DRAW_LINE = "IS_DRAW_LINE";
    public static String EXTRA_TITLE = "TITLE";
    public static String EXTRA_ROUTE_ID = "ROUTE_ID";

    private MapView mapView = null;

    /**
     * The marker and line images are built once per activity instance and reused by every overlay
     * drawn from it.
     */
    private BitmapDescriptor arrowTexture = BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png");

    private BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
    private BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);

    private LinearLayout progressLayout, contentLayout;
    private ImageButton backButton;
    private RelativeLayout errorLayout;
    private ImageView loadingImage;

    private Animation spinAnimation;
    private TextView titleView;
    private Button actionButton;

    /**
     * Set by drawRoute; getSegmentBearing reads its points, so the line must be drawn before any
     * bearing is asked for.
     */
    private Polyline routeLine;
    private BaiduMap baiduMap;
    private Marker directionMarker;

    private List<LatLng> points;
    /**
     * Grows across showLocations calls and is never cleared here, so each redraw covers every
     * point received so far.
     */
    private List<Location> locations;

    private String title = "";
    private String point;
    /**
     * Stays -1 when the intent carries no route id, and that value is still what the presenter
     * receives on load and on retry.
     */
    private int routeId = -1;

    ExpressRouteDialog detailDialog;

    private double slope(LatLng ll1, LatLng ll2) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE stands as a marker for a
        // north-south segment; computeBearing tests for exactly this value.
        if (ll2.longitude == ll1.longitude) {
            return Double.MAX_VALUE;
        }
        return (ll2.latitude - ll1.latitude) / (ll2.longitude - ll1.longitude);
    }


    /**
     * Bearing of the segment from point segPos to segPos + 1 of the drawn line; segPos must be
     * below size - 1, so a line needs at least two points before segment 0 can be asked for.
     */
    private double getSegmentBearing(int segPos) {
        int lineSize = routeLine.getPoints().size();
        int nextPos = segPos + 1;
        if (nextPos >= lineSize) {
            throw new RuntimeException("index out of bonds");
        }
        return computeBearing(routeLine.getPoints().get(segPos), routeLine.getPoints().get(nextPos));

    }

    private double computeBearing(LatLng ll1, LatLng ll2) {
        // Angles are in degrees with north as 0 and growing toward the west: north 0, south 180,
        // east -90, west 90, which is the rotation the markers receive.
        double slope = slope(ll1, ll2);
        if (slope == Double.MAX_VALUE) {
            if (ll2.latitude > ll1.latitude) {
                return 0;
            } else {
                return 180;
            }
        }

        if (slope == 0) {
            if (ll2.longitude > ll1.longitude) {
                return -90;
            } else {
                return 90;
            }
        }

        double angleG = 0;
        // The product has the sign of the longitude change, so 180 is added for segments heading
        // west, where atan alone would point the wrong way. Example: from (0,0) to latitude 1,
        // longitude 1, slope is 1, nothing is added, atan gives 45 and the result is 45 - 90 = -45
        // (north-east); to longitude -1 the slope is -1 and the result is 180 - 45 - 90 = 45
        // (north-west).
        if ((ll2.latitude - ll1.latitude) * slope < 0) {
            angleG = 180;
        }

        angleG += Math.atan(slope) / Math.PI * 180;

        // atan measures from east, so subtracting 90 moves the zero to north.
        angleG = angleG - 90;

        return angleG;
    }

    /**
     * point holds the text of the EXTRA_POINT extra, as "longitude,latitude". For example
     * "116.40,39.91" becomes LatLng(39.91, 116.40).
     */
    private void showSingleMarker() {
        // A missing POINT extra fails at split and a point without a comma fails at lists[1]; x is
        // the longitude and y the latitude, so they are swapped into LatLng.
        String[] lists = point.split(",");
        double x = Double.valueOf(lists[0]);
        double y = Double.valueOf(lists[1]);
        LatLng startPoint = new LatLng(y, x);
        // The camera is centred on the point at zoom 15 before the single marker overlay is added.
        baiduMap = mapView.getMap();

        MapStatus.Builder msBuilder = new MapStatus.Builder();
        msBuilder.target(startPoint).zoom(15);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(msBuilder.build()));

        OverlayOptions mStartMarkerOption = new MarkerOptions()
                .position(startPoint)
                .icon(markerIcon);


        baiduMap.addOverlay(mStartMarkerOption);
    }


    private void drawRoute() {

        // A new list on each call, built in order from every stored location; the first location
        // also sets the camera centre.
        points = new ArrayList<LatLng>();
        for (Location point : this.locations) {
            points.add(new LatLng(point.getLat(), point.getLng()));
        }

        baiduMap = mapView.getMap();

        MapStatus.Builder msBuilder = new MapStatus.Builder();
        // An empty locations list would fail here at get(0).
        msBuilder.target(new LatLng(locations.get(0).getLat(), locations.get(0).getLng())).zoom(15);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(msBuilder.build()));
        OverlayOptions mOption = new PolylineOptions()
                .points(points)
                .width(10)
                .customTexture(arrowTexture)
                .dottedLine(true);
        // The polyline is added before the markers because getSegmentBearing reads routeLine's
        // points.
        routeLine = (Polyline) baiduMap.addOverlay(mOption);

        // Flat markers anchored at their centre lie on the map and turn with it; the start icon
        // takes the first segment's bearing, the end icon the last segment's, from point size - 2
        // to size - 1.
        OverlayOptions mStartMarkerOption = new MarkerOptions()
                .flat(true)
                .anchor(0.5f, 0.5f)
                .icon(startIcon)
                .perspective(true)
                .position(points.get(0))
                .rotate((float) getSegmentBearing(0));


        OverlayOptions mEndMarkerOption = new MarkerOptions()
                .flat(true)
                .anchor(0.5f, 0.5f)
                .icon(endIcon)
                .perspective(true)
                .position(points.get(points.size()-1))
                .rotate((float) getSegmentBearing(points.size() - 2));

        directionMarker = (Marker) (baiduMap.addOverlay(mStartMarkerOption));
        directionMarker = (Marker) baiduMap.addOverlay(mEndMarkerOption);
        Log.i("json", locations.toString());
    }

    private void initAnimation() {
        // Replaces the animation's interpolator with a linear one so the spin keeps a constant
        // speed.
        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        spinAnimation.setInterpolator(lin);
    }

    public void initViews() {
        progressLayout = findViewById(R.id.layout_progress);
        loadingImage = findViewById(R.id.img_loading);
        contentLayout = findViewById(R.id.layout_content);
        errorLayout = findViewById(R.id.layout_error);
        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.title);
        actionButton = findViewById(R.id.btn_confirm);

        // title comes from the intent and is null when the extra is absent; null or empty falls
        // back to the string resource.
        if (title == null || title.isEmpty()) {
            titleView.setText(getResources().getString(R.string.mapActivityTitle));
        } else {
            titleView.setText(this.title);
        }
        actionButton.setVisibility(View.GONE);

        mapView = findViewById(R.id.bmapView);
        //删除百度地图logo
        View child = mapView.getChildAt(1);
        // Only the child at index 1 is checked, and it is hidden only when it is an ImageView or
        // ZoomControls; INVISIBLE keeps its space in the layout.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //删除缩放按钮
        mapView.showZoomControls(false);

        // spinAnimation must already be loaded here, which is why onCreate calls initAnimation
        // before initViews.
        loadingImage.startAnimation(spinAnimation);

        backButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            IntentHelper.getInstance().finishWithAnimation(this);
        } else if (v.getId() == R.id.layout_error) {
            // The retry panel gives way to the map while the route loads again.
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // Reloads with the same routeId read from the intent.
            presenter.loadRoute(this, isNetworkAvailable(), routeId);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_map);
        Intent intent = getIntent();
        this.point = intent.getStringExtra(EXTRA_POINT);
        this.title = intent.getStringExtra(EXTRA_TITLE);
        boolean isDrawLine = intent.getBooleanExtra(EXTRA_IS_DRAW_LINE, false);
        this.routeId = intent.getIntExtra(EXTRA_ROUTE_ID, -1);
        // The extras, title above all, are read before initViews, which puts the title on screen.
        initAnimation();

        initViews();

        if (isDrawLine) {
            presenter.loadRoute(this, isNetworkAvailable(), this.routeId);
        } else {
            // Marker mode loads nothing, so the progress layout is hidden at once.
            progressLayout.setVisibility(View.GONE);
            showSingleMarker();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        presenter.releaseDisposables();
        mapView.onDestroy();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public RoutePresenter getPresenter() {
        // Returns a new RoutePresenter on every call.
        return new RoutePresenter();
    }

    @Override
    public RouteApi getModel() {
        return new RouteApiImpl();
    }


    @Override
    public void showLocations(List<Location> locs) {
        // The list is created on the first delivery; later deliveries append, and the route is
        // redrawn from every location held.
        if (this.locations == null) {
            this.locations = new ArrayList<>();
        }
        this.locations.addAll(locs);
        drawRoute();
    }

    @Override
    public void showLoadFailed() {
        // The progress container is made visible again if loading hid it, then the content is
        // swapped for the error panel, whose click starts the load again.
        if (progressLayout.getVisibility() == View.GONE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {
        // The dialog task is posted to the UI thread only for non-null details while
        // isActivityRunning reports this class by name.
        if (details != null && isActivityRunning(MapActivity.class.getName()))
            runOnUiThread(new ShowMapDialogTask(this, details));
    }

    @Override
    public void onSessionExpired() {
        // Both session callbacks clear the stored login flag, then start LoginActivity and finish
        // this screen.
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void onNotLoggedIn() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public LocationView getView() {
        return this;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean isVisible) {
        // Only the progress container changes; the error and content panels keep their visibility.
        if (isVisible) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }
}
