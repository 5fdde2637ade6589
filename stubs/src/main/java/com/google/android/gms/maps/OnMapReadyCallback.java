/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps Android API v2, pre-AndroidX):
 * told by SupportMapFragment.getMapAsync once the map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
