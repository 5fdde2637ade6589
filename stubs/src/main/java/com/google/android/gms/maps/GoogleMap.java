/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API v2, pre-AndroidX).
 *
 * A map without a renderer: it draws nothing, but keeps what a map keeps (camera position, zoom limits,
 * markers, listeners) and reports to its listeners as a map does. Every camera move (moveCamera, a drag
 * on the map's view, the default marker tap) is followed by one camera-idle report, posted to the main
 * thread; moves made in the same main-thread turn share one report. The projection and visible region
 * follow from the camera and the size of the map's view (Web Mercator, 256 dp tiles). A tap on the view
 * goes to the marker whose icon it hits (the icon's bottom centre sits on the marker's position).
 */
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /** True when the listener consumed the click; otherwise the map centres on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Size of the touch target of a marker without an icon, in dp. */
    private static final float DEFAULT_ICON_WIDTH_DP = 24f;
    private static final float DEFAULT_ICON_HEIGHT_DP = 40f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private MapSurfaceView view;
    private boolean idlePending;

    private final Runnable reportIdle = new Runnable() {
        @Override
        public void run() {
            idlePending = false;
            OnCameraIdleListener listener = onCameraIdleListener;
            if (listener != null) {
                listener.onCameraIdle();
            }
        }
    };

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.move.apply(this));
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoomPreference));
        if (maxZoom < minZoom) {
            maxZoom = minZoom;
        }
        if (cameraPosition.zoom < minZoom) {
            setCamera(cameraPosition);
        }
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
        if (minZoom > maxZoom) {
            minZoom = maxZoom;
        }
        if (cameraPosition.zoom > maxZoom) {
            setCamera(cameraPosition);
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, width(), height(), density());
    }

    // ---- the map's view (SupportMapFragment) ----

    void attach(MapSurfaceView view) {
        this.view = view;
    }

    void detach() {
        view = null;
        mainHandler.removeCallbacks(reportIdle);
        idlePending = false;
    }

    /** The map has come up: the camera's first position is reported as idle, as after any move. */
    void reportInitialIdle() {
        scheduleIdle();
    }

    void dragBy(float dx, float dy) {
        Projection projection = getProjection();
        cameraPosition = CameraPosition.fromLatLngZoom(projection.targetAfterDrag(dx, dy), cameraPosition.zoom);
    }

    void dragEnded() {
        scheduleIdle();
    }

    void tap(float x, float y) {
        Projection projection = getProjection();
        float density = density();
        // Markers added later are drawn on top, so they are hit first.
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF anchor = projection.toScreen(marker.getPosition());
            float iconWidth = DEFAULT_ICON_WIDTH_DP * density;
            float iconHeight = DEFAULT_ICON_HEIGHT_DP * density;
            if (marker.getIcon() != null) {
                Bitmap bitmap = marker.getIcon().getBitmap();
                iconWidth = bitmap.getWidth();
                iconHeight = bitmap.getHeight();
            }
            if (x >= anchor.x - iconWidth / 2 && x <= anchor.x + iconWidth / 2
                    && y >= anchor.y - iconHeight && y <= anchor.y) {
                OnMarkerClickListener listener = onMarkerClickListener;
                if (listener == null || !listener.onMarkerClick(marker)) {
                    setCamera(CameraPosition.fromLatLngZoom(marker.getPosition(), cameraPosition.zoom));
                }
                return;
            }
        }
    }

    int width() {
        if (view != null && view.getWidth() > 0) {
            return view.getWidth();
        }
        return displayMetrics().widthPixels;
    }

    int height() {
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        return displayMetrics().heightPixels;
    }

    float density() {
        return displayMetrics().density;
    }

    private DisplayMetrics displayMetrics() {
        return view != null ? view.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        double latitude = Math.max(-Projection.MAX_LATITUDE, Math.min(Projection.MAX_LATITUDE, position.target.latitude));
        cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(latitude, position.target.longitude), zoom);
        scheduleIdle();
    }

    private void scheduleIdle() {
        if (!idlePending) {
            idlePending = true;
            mainHandler.post(reportIdle);
        }
    }
}
