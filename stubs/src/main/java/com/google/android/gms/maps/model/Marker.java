/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API v2, pre-AndroidX):
 * a marker that GoogleMap.addMarker placed on the map, with its icon and the caller's tag.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;
    private Object tag;

    /** Only the map stand-in makes markers (GoogleMap.addMarker). */
    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Not in the real API: the map stand-in reads the icon to find which marker a tap hits. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
