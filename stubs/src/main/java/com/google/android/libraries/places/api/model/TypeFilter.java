/*
 * Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Places SDK for Android 1.x):
 * which kinds of place autocomplete may suggest. GEOCODE: geographic results only, no businesses or
 * other establishments.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    GEOCODE
}
