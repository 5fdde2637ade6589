/*
 * Stand-in for com.google.android.libraries.places.api.model.PlaceLikelihood (Places SDK for Android 1.x):
 * a place the device may be at, with how likely that is (0 to 1).
 */
package com.google.android.libraries.places.api.model;

public final class PlaceLikelihood {
    private final Place place;
    private final double likelihood;

    private PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public static PlaceLikelihood newInstance(Place place, double likelihood) {
        return new PlaceLikelihood(place, likelihood);
    }

    public Place getPlace() {
        return place;
    }
}
