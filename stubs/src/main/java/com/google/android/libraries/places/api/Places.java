/*
 * Stand-in for com.google.android.libraries.places.api.Places (Places SDK for Android 1.x; no registry
 * serves it): initialize once, then createClient. The client answers from the stand-in's place table
 * (PlaceTable) instead of Google's servers.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        Context appContext = context.getApplicationContext();
        return new TablePlacesClient(appContext != null ? appContext : context);
    }
}
