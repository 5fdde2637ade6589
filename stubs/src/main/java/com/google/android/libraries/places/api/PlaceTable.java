/*
 * Part of the Places SDK stand-in (not in the real SDK): the small table of real places that the stand-in
 * client answers from. The data is the tab-separated file place-table.tsv beside this class on the class
 * path (stubs/src/main/resources/com/google/android/libraries/places/api/place-table.tsv); other code
 * (e.g. a server stand-in) may read that file or use this class.
 */
package com.google.android.libraries.places.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {
    /** Class path resource holding the table. */
    public static final String RESOURCE = "/com/google/android/libraries/places/api/place-table.tsv";
    /** New York: where the app falls back to, and the current place when the device has no location. */
    public static final String DEFAULT_PLACE_ID = "ChIJOwg_06VPwokRYv534QaPC8g";

    private static List<Entry> entries;

    private PlaceTable() {
    }

    /** One place of the table. */
    public static final class Entry {
        public final String id;
        public final String name;
        /** The formatted address; for a city or a country it begins with the name. */
        public final String address;
        public final double latitude;
        public final double longitude;
        /** Place.Type names, e.g. LOCALITY, COUNTRY. */
        public final List<String> types;

        Entry(String id, String name, String address, double latitude, double longitude, List<String> types) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.types = types;
        }

        /** The name with the address, as an autocomplete suggestion shows it ("New York, NY, USA"). */
        public String getFullText() {
            return address.startsWith(name) ? address : name + ", " + address;
        }
    }

    public static synchronized List<Entry> entries() {
        if (entries == null) {
            entries = Collections.unmodifiableList(load());
        }
        return entries;
    }

    /** The place with that id, or null. */
    public static Entry find(String placeId) {
        for (Entry entry : entries()) {
            if (entry.id.equals(placeId)) {
                return entry;
            }
        }
        return null;
    }

    private static List<Entry> load() {
        InputStream stream = PlaceTable.class.getResourceAsStream(RESOURCE);
        if (stream == null) {
            throw new IllegalStateException("Place table not found on the class path: " + RESOURCE);
        }
        List<Entry> result = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] columns = line.split("\t");
                if (columns.length != 6) {
                    throw new IllegalStateException("Bad line in " + RESOURCE + ": " + line);
                }
                result.add(new Entry(columns[0], columns[1], columns[2],
                        Double.parseDouble(columns[3]), Double.parseDouble(columns[4]),
                        Collections.unmodifiableList(Arrays.asList(columns[5].split(",")))));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
        return result;
    }
}
