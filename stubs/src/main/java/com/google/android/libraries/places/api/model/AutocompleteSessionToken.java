/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Places SDK for
 * Android 1.x): ties the autocomplete requests of one search session together.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
