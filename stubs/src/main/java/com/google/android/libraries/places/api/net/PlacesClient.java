/*
 * Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK for Android 1.x):
 * the Places requests, each answered through a play-services Task. Places.createClient makes one.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    /** Needs ACCESS_FINE_LOCATION to use the device's location. */
    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
