/*
 * Stand-in for com.google.android.gms.maps.model.VisibleRegion (Google Maps Android API v2, pre-AndroidX):
 * the part of the earth the map's view shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    @Override
    public String toString() {
        return "VisibleRegion{latLngBounds=" + latLngBounds + "}";
    }
}
