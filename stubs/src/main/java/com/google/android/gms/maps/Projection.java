/*
 * Stand-in for com.google.android.gms.maps.Projection (Google Maps Android API v2, pre-AndroidX):
 * the map's Web Mercator projection for one camera position and view size.
 *
 * World coordinates here are fractions of the whole world: x from 0 (180 W) to 1 (180 E), y from 0
 * (north edge) to 1 (south edge). At zoom z the world is 256 dp * 2^z wide, as on a tiled web map.
 */
package com.google.android.gms.maps;

import android.graphics.PointF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_SIZE_DP = 256.0;
    /** The latitude where the square Mercator world ends. */
    static final double MAX_LATITUDE = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldSizePx;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSizePx = TILE_SIZE_DP * density * Math.pow(2, camera.zoom);
    }

    public VisibleRegion getVisibleRegion() {
        double halfWidth = width / 2.0 / worldSizePx;
        double halfHeight = height / 2.0 / worldSizePx;
        double centreX = worldX(camera.target.longitude);
        double centreY = worldY(camera.target.latitude);

        double north = Math.max(0.0, centreY - halfHeight);
        double south = Math.min(1.0, centreY + halfHeight);
        double west;
        double east;
        if (halfWidth >= 0.5) {
            // The view is wider than the world: every longitude is visible.
            west = 0.0;
            east = 1.0 - 1e-12;
        } else {
            west = centreX - halfWidth;
            east = centreX + halfWidth;
        }
        LatLng southwest = fromWorld(west, south);
        LatLng northeast = fromWorld(east, north);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /** Where a point is drawn in the map's view, in pixels from its top left corner. */
    PointF toScreen(LatLng point) {
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        // The shorter way round the world.
        if (dx > 0.5) dx -= 1.0;
        if (dx < -0.5) dx += 1.0;
        double dy = worldY(point.latitude) - worldY(camera.target.latitude);
        return new PointF((float) (width / 2.0 + dx * worldSizePx), (float) (height / 2.0 + dy * worldSizePx));
    }

    /** The camera target after the content is dragged by dx, dy pixels. */
    LatLng targetAfterDrag(float dx, float dy) {
        double x = worldX(camera.target.longitude) - dx / worldSizePx;
        double y = worldY(camera.target.latitude) - dy / worldSizePx;
        return fromWorld(x, Math.max(0.0, Math.min(1.0, y)));
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double worldY(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }
}
