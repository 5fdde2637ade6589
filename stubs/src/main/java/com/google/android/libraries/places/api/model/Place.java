/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK for Android 1.x; no registry
 * serves it): a place with the fields a request asked for; the others are null.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /** The fields a request can ask for. */
    public enum Field {
        ID,
        LAT_LNG
    }

    /** Kinds of place (those the stand-in's place table uses; any other kind is OTHER). */
    public enum Type {
        COUNTRY,
        ESTABLISHMENT,
        LOCALITY,
        PARK,
        POINT_OF_INTEREST,
        POLITICAL,
        SUBLOCALITY,
        TOURIST_ATTRACTION,
        OTHER
    }

    private final String id;
    private final LatLng latLng;

    private Place(Builder builder) {
        this.id = builder.id;
        this.latLng = builder.latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", latLng=" + latLng + "}";
    }

    public static final class Builder {
        private String id;
        private LatLng latLng;

        private Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
