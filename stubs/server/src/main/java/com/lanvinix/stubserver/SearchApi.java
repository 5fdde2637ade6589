// Part of the stand-in for the app's backend (stubs/server): listing search by place id, by map
// area and by ids, with the filters the app sends, map buckets and pages.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchApi {
    static final int PAGE_SIZE = 20;
    /** A map area farther than this from every city of the place table is nowhere the service covers. */
    static final double NOWHERE_KM = 300;

    private final Store s;
    private final Views v;

    SearchApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
        r.add("POST", "apartment/search/place-mobile", this::byPlace);
        r.add("POST", "apartment/search/bounds-mobile", this::byBounds);
        r.add("POST", "apartment/search/ids", this::byIds);
    }

    private Object byPlace(Http.Req q) {
        JsonObject params = q.json();
        Places.Place place = s.places.get(Json.str(params, "googleId"));
        if (place == null) {
            throw new Http.ApiError(400, 13001, "Search cannot be performed", "This place is unknown.");
        }
        List<Store.Apartment> found = new ArrayList<>();
        for (Store.Apartment a : s.apartments.values()) {
            if (Places.km(place.lat, place.lng, a.lat, a.lng) <= place.radiusKm() && matches(a, params)) found.add(a);
        }
        JsonObject map = Json.obj("center", Json.obj("lat", place.lat, "lng", place.lng), "zoom", place.zoom());
        if (place.types.contains("COUNTRY") && !found.isEmpty()) map.add("bounds", bounds(found));
        return response(q, params, found, place.zoom(), map, place.address);
    }

    private Object byBounds(Http.Req q) {
        JsonObject params = q.json();
        Double zoom = Json.dbl(params, "zoom");
        // The northwest corner gives the north latitude and the west longitude, the southeast the others.
        Double north = Json.dbl(params, "nwLatitude");
        Double west = Json.dbl(params, "nwLongitude");
        Double south = Json.dbl(params, "seLatitude");
        Double east = Json.dbl(params, "seLongitude");
        if (zoom == null || north == null || east == null || south == null || west == null
                || north <= south || east <= west || north - south > 15 || east - west > 25 || zoom < 5) {
            throw new Http.ApiError(400, 13001, "Search cannot be performed", "The map area is invalid or too large.");
        }
        List<Store.Apartment> found = new ArrayList<>();
        for (Store.Apartment a : s.apartments.values()) {
            if (a.lat <= north && a.lat >= south && a.lng <= east && a.lng >= west && matches(a, params)) found.add(a);
        }
        double lat = (north + south) / 2;
        double lng = (east + west) / 2;
        Places.Place near = s.places.nearestLocality(lat, lng);
        if (near == null || Places.km(lat, lng, near.lat, near.lng) > NOWHERE_KM) {
            throw new Http.ApiError(400, 13001, "Search cannot be performed", "There is nothing to search in this area.");
        }
        int z = (int) Math.round(zoom);
        JsonObject map = Json.obj("center", Json.obj("lat", lat, "lng", lng), "zoom", z);
        String address = near != null && Places.km(lat, lng, near.lat, near.lng) < 40 ? near.address : null;
        return response(q, params, found, z, map, address);
    }

    private JsonObject response(Http.Req q, JsonObject params, List<Store.Apartment> found, int zoom, JsonObject map,
                                String address) {
        found.sort((x, y) -> x.promoted != y.promoted ? (x.promoted ? -1 : 1) : Long.compare(y.listedAt, x.listedAt));
        Long pageParam = Json.lng(params, "page");
        int page = pageParam == null || pageParam < 1 ? 1 : pageParam.intValue();
        JsonArray apartments = new JsonArray();
        boolean mls = false;
        for (Store.Apartment a : found) mls |= "mls".equals(a.providerType);
        int size = s.searchPageSize;
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            apartments.add(v.searchApartment(found.get(i), q.user));
        }
        JsonObject echo = params.deepCopy();
        echo.addProperty("page", page);
        JsonObject result = Json.obj("properties", Json.obj("total", found.size(), "buckets", buckets(found, zoom),
                "apartments", apartments), "mapSettings", map, "address", address,
                "countrySettings", settings(s.settingsForAddress(address)));
        return Json.obj("searchResult", result, "searchParams", echo,
                "mls", mls ? Json.obj("providerId", "listhub") : null);
    }

    static JsonObject settings(JsonObject countrySettings) {
        return Json.obj("currency", Json.str(countrySettings, "currency"), "lengthUnit", Json.str(countrySettings, "lengthUnit"),
                "weightType", Json.str(countrySettings, "weightType"));
    }

    private static JsonObject bounds(List<Store.Apartment> list) {
        double n = -90, so = 90, e = -180, w = 180;
        for (Store.Apartment a : list) {
            n = Math.max(n, a.lat);
            so = Math.min(so, a.lat);
            e = Math.max(e, a.lng);
            w = Math.min(w, a.lng);
        }
        return Json.obj("northeast", Json.obj("latitude", n, "longitude", e), "southwest", Json.obj("latitude", so, "longitude", w));
    }

    /** Groups results in map cells of about 64 pixels at the zoom; small groups carry their ids. */
    private static JsonArray buckets(List<Store.Apartment> list, int zoom) {
        double cell = 90.0 / Math.pow(2, Math.max(0, zoom));
        Map<String, List<Store.Apartment>> cells = new LinkedHashMap<>();
        for (Store.Apartment a : list) {
            String key = zoom + "/" + (long) Math.floor(a.lng / cell) + "/" + (long) Math.floor(a.lat / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(a);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<Store.Apartment>> e : cells.entrySet()) {
            double lat = 0, lng = 0, price = Double.MAX_VALUE;
            List<Long> ids = new ArrayList<>();
            for (Store.Apartment a : e.getValue()) {
                lat += a.lat;
                lng += a.lng;
                price = Math.min(price, a.price);
                ids.add(a.id);
            }
            int n = e.getValue().size();
            out.add(Json.obj("key", e.getKey(), "latitude", lat / n, "longitude", lng / n, "count", n, "price", price,
                    "ids", n <= 20 ? ids : null));
        }
        return out;
    }

    /** Listed, and passes every filter the app sent. */
    boolean matches(Store.Apartment a, JsonObject p) {
        if (!s.listed(a)) return false;
        Double min = Json.dbl(p, "minPrice");
        Double max = Json.dbl(p, "maxPrice");
        if (min != null && a.price < min) return false;
        if (max != null && a.price > max) return false;
        JsonArray types = Json.array(p, "types");
        if (types.size() > 0 && !contains(types, a.type)) return false;
        JsonArray bedrooms = Json.array(p, "bedrooms");
        if (bedrooms.size() > 0) {
            boolean ok = false;
            for (JsonElement b : bedrooms) ok |= b.getAsInt() >= 4 ? a.bedrooms >= 4 : a.bedrooms == b.getAsInt();
            if (!ok) return false;
        }
        JsonArray baths = Json.array(p, "baths");
        if (baths.size() > 0) {
            boolean ok = false;
            for (JsonElement b : baths) ok |= b.getAsInt() >= 5 ? a.baths >= 5 : Math.floor(a.baths) == b.getAsInt();
            if (!ok) return false;
        }
        if (Boolean.TRUE.equals(Json.bool(p, "dog")) && !Boolean.TRUE.equals(a.dog)) return false;
        if (Boolean.TRUE.equals(Json.bool(p, "cat")) && !Boolean.TRUE.equals(a.cat)) return false;
        for (JsonElement amenity : Json.array(p, "amenities")) {
            if (!a.amenities.contains(amenity.getAsString())) return false;
        }
        return true;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private Object byIds(Http.Req q) {
        JsonArray out = new JsonArray();
        for (String id : q.fAll("ids[]")) {
            try {
                Store.Apartment a = s.apartments.get(Long.parseLong(id.trim()));
                if (a != null && !a.deleted) out.add(v.searchApartment(a, q.user));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }
}
