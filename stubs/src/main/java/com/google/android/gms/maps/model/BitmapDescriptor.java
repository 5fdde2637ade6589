/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps Android API v2, pre-AndroidX):
 * a marker icon. Made by BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Not in the real API: the map stand-in reads the icon's size to find which marker a tap hits. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
