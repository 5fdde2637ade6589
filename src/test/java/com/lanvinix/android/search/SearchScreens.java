package com.lanvinix.android.search;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lanvinix.android.R;
import com.lanvinix.android.support.AppTest;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the search tests: the search tab's views, the map's gestures, results and permissions handed back. */
public abstract class SearchScreens extends AppTest {

    /** The app started on the Search tab, once its first search is shown. */
    protected AppCompatActivity launchSearch() throws Exception {
        AppCompatActivity main = (AppCompatActivity) launch();
        waitUntil("the first search", () -> total(main).isShown());
        return main;
    }

    protected static TextView address(Activity main) {
        return main.findViewById(R.id.searchAddress);
    }

    protected static TextView total(Activity main) {
        return main.findViewById(R.id.searchTotal);
    }

    /** Waits until the search bar shows this address and total. */
    protected void waitForSearch(Activity main, String address, String total) throws Exception {
        waitUntil(address + ", " + total, () -> address.equals(address(main).getText().toString())
                && total.equals(total(main).getText().toString()));
    }

    /** Lets the main looper's clock run on, for delayed work. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Hands the result a child set before it finished itself back to the activity that started it. */
    protected void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    /** Answers the activity's last permission request, as the system's dialog does. */
    protected void answerPermission(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The device's last known location (GPS). */
    protected void putDeviceAt(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Selects a page of the search tab by its tab: 0 the list, 1 the map. */
    protected void showPage(Activity main, int page) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        click(strip.getChildAt(page));
    }

    protected GoogleMap map(AppCompatActivity main) {
        GoogleMap[] map = new GoogleMap[1];
        mapFragment(main).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    private static SupportMapFragment mapFragment(AppCompatActivity main) {
        return (SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    /** Taps the map's view just above a point of the map (a marker's icon stands on its point). */
    protected void tapMap(AppCompatActivity main, LatLng point) {
        View view = mapFragment(main).getView();
        LatLngBounds shown = map(main).getProjection().getVisibleRegion().latLngBounds;
        float x = (float) (view.getWidth() * (worldX(point.longitude) - worldX(shown.southwest.longitude))
                / (worldX(shown.northeast.longitude) - worldX(shown.southwest.longitude)));
        float y = (float) (view.getHeight() * (worldY(point.latitude) - worldY(shown.northeast.latitude))
                / (worldY(shown.southwest.latitude) - worldY(shown.northeast.latitude)));
        touch(view, MotionEvent.ACTION_DOWN, x, y - 4);
        touch(view, MotionEvent.ACTION_UP, x, y - 4);
        idle();
    }

    /** Drags the map's content by dx, dy pixels from the middle of its view, as a finger does. */
    protected void dragMap(AppCompatActivity main, float dx, float dy) {
        View view = mapFragment(main).getView();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(view, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Clicks the view (or the row around it that takes clicks) that shows exactly this text under root. */
    protected void clickText(View root, String text) throws Exception {
        waitUntil("text " + text, () -> exactText(root, text) != null);
        View v = exactText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    protected void clickRow(Activity activity, String text) throws Exception {
        clickText(root(activity), text);
    }

    /** The texts of the shown views under root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
