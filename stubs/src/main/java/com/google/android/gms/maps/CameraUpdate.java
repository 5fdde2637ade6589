/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API v2, pre-AndroidX):
 * a camera move made by CameraUpdateFactory and carried out by GoogleMap.moveCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    /** Works out the new camera position from the map's current state (its camera and view size). */
    interface Move {
        CameraPosition apply(GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
