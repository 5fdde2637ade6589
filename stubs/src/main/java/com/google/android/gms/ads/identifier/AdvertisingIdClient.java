/*
 * Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (Play services ads-identifier
 * 15.0.1, which is served). The served client asks the Google Play services app for the device's
 * advertising id, and that app is not here (it is an ad service of the device, not rebuilt). Only this
 * class is stood in for: android-libs leaves the served one out. The device's id is a random UUID, made
 * on the first call and kept from then on, as the device keeps its advertising id until it is reset.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String PREFERENCES = "com.google.android.gms.ads.identifier";
    private static final String KEY_ID = "advertising_id";

    public static Info getAdvertisingIdInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).apply();
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
