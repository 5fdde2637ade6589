/*
 * Stand-in for com.google.android.libraries.places.api.net.FindCurrentPlaceRequest (Places SDK for Android
 * 1.x): the places the device may be at, with the fields to fill.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the Places SDK class, which also takes and returns a cancellation token, this stub keeps
 * only the place fields.
 */
public final class FindCurrentPlaceRequest {
    private final List<Place.Field> placeFields;

    private FindCurrentPlaceRequest(Builder builder) {
        this.placeFields = builder.placeFields;
    }

    public static Builder builder(List<Place.Field> placeFields) {
        return new Builder(placeFields);
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    public static final class Builder {
        private final List<Place.Field> placeFields;

        private Builder(List<Place.Field> placeFields) {
            this.placeFields = Collections.unmodifiableList(new ArrayList<>(placeFields));
        }

        public FindCurrentPlaceRequest build() {
            return new FindCurrentPlaceRequest(this);
        }
    }
}
