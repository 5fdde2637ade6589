// Part of the stand-in for the app's backend (stubs/server): resolves Google place ids with the
// same place table the Places SDK stand-in (stubs/) serves to the app.
package com.lanvinix.stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Places {
    static final String TABLE = "/com/google/android/libraries/places/api/place-table.tsv";

    static final class Place {
        final String id;
        final String name;
        final String address;
        final double lat;
        final double lng;
        final List<String> types;

        Place(String id, String name, String address, double lat, double lng, List<String> types) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.types = types;
        }

        /** How far from the place a search reaches: a city, a borough, a country or a single spot. */
        double radiusKm() {
            if (types.contains("COUNTRY")) return 5000;
            if (types.contains("LOCALITY")) return 30;
            if (types.contains("SUBLOCALITY")) return 8;
            return 3;
        }

        int zoom() {
            if (types.contains("COUNTRY")) return 4;
            if (types.contains("LOCALITY")) return 11;
            if (types.contains("SUBLOCALITY")) return 12;
            return 14;
        }
    }

    private final Map<String, Place> places = new LinkedHashMap<>();

    Places() {
        try (InputStream in = Places.class.getResourceAsStream(TABLE)) {
            if (in == null) throw new IllegalStateException("Place table " + TABLE + " is not on the class path");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] c = line.split("\t");
                if (c.length < 5) continue;
                List<String> types = c.length > 5 ? Arrays.asList(c[5].split(",")) : new ArrayList<String>();
                places.put(c[0], new Place(c[0], c[1], c[2], Double.parseDouble(c[3]), Double.parseDouble(c[4]), types));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Place get(String id) {
        return id == null ? null : places.get(id);
    }

    /** The nearest city or borough in the table, for naming a map area. */
    Place nearestLocality(double lat, double lng) {
        Place best = null;
        for (Place p : places.values()) {
            if (!p.types.contains("LOCALITY") && !p.types.contains("SUBLOCALITY")) continue;
            if (best == null || km(lat, lng, p.lat, p.lng) < km(lat, lng, best.lat, best.lng)) best = p;
        }
        return best;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
