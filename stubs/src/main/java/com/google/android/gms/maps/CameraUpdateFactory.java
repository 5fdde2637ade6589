/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps Android API v2, pre-AndroidX):
 * camera moves to a point at a zoom level, or to fit bounds inside the map's view.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return CameraPosition.fromLatLngZoom(latLng, zoom);
            }
        });
    }

    /**
     * The greatest zoom at which the bounds, with padding pixels on every side, fit in the map's view;
     * the camera looks at the bounds' centre.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                double west = Projection.worldX(bounds.southwest.longitude);
                double east = Projection.worldX(bounds.northeast.longitude);
                if (east < west) {
                    east += 1.0; // the bounds cross the 180th meridian
                }
                double north = Projection.worldY(bounds.northeast.latitude);
                double south = Projection.worldY(bounds.southwest.latitude);

                double tile = Projection.TILE_SIZE_DP * map.density();
                double width = Math.max(1, map.width() - 2 * padding);
                double height = Math.max(1, map.height() - 2 * padding);
                double spanX = east - west;
                double spanY = south - north;
                double scaleX = spanX > 0 ? width / (spanX * tile) : Double.MAX_VALUE;
                double scaleY = spanY > 0 ? height / (spanY * tile) : Double.MAX_VALUE;
                double scale = Math.min(scaleX, scaleY);
                float zoom = scale == Double.MAX_VALUE
                        ? Float.MAX_VALUE // a single point: as close as the map allows
                        : (float) (Math.log(scale) / Math.log(2));

                LatLng centre = Projection.fromWorld((west + east) / 2, (north + south) / 2);
                return CameraPosition.fromLatLngZoom(centre, zoom);
            }
        });
    }
}
