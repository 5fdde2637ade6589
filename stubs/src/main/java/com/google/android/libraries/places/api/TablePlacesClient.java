/*
 * Part of the Places SDK stand-in (com.google.android.libraries.places.api): the PlacesClient that
 * Places.createClient returns. It answers from PlaceTable:
 * - autocomplete: places whose name and address contain a word starting with each word of the query
 *   (case-insensitive), those whose text starts with the query's first word first, at most 5; with
 *   TypeFilter.GEOCODE no establishments;
 * - fetchPlace: the place with that id, only the requested fields filled; an unknown id fails;
 * - findCurrentPlace: the places nearest to the device's last known location (LocationManager, which
 *   needs the location permission), nearest and most likely first; without a location, New York.
 * Each answer comes asynchronously, as the real client's does after its request to Google's servers: the
 * lookup runs on a background thread, and the Task's listeners run on the main thread once it is done.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class TablePlacesClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final int MAX_LIKELIHOODS = 5;
    /** The thread the lookups run on, in place of the real client's network requests. */
    private static final Executor LOOKUPS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-lookups");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    TablePlacesClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(LOOKUPS, () -> autocomplete(request));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(LOOKUPS, () -> fetch(request));
    }

    @Override
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        return Tasks.call(LOOKUPS, () -> currentPlace(request));
    }

    private FindAutocompletePredictionsResponse autocomplete(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery();
        List<AutocompletePrediction> atStart = new ArrayList<>();
        List<AutocompletePrediction> elsewhere = new ArrayList<>();
        for (PlaceTable.Entry entry : PlaceTable.entries()) {
            if (request.getTypeFilter() == TypeFilter.GEOCODE && entry.types.contains(Place.Type.ESTABLISHMENT.name())) {
                continue;
            }
            String fullText = entry.getFullText();
            List<int[]> matches = matchWords(query, fullText);
            if (matches == null) {
                continue;
            }
            AutocompletePrediction.Builder prediction = AutocompletePrediction.builder(entry.id)
                    .setFullText(fullText)
                    .setPlaceTypes(types(entry));
            for (int[] match : matches) {
                prediction.addFullTextMatch(match[0], match[1]);
            }
            (matches.get(0)[0] == 0 ? atStart : elsewhere).add(prediction.build());
        }
        List<AutocompletePrediction> predictions = new ArrayList<>(atStart);
        predictions.addAll(elsewhere);
        if (predictions.size() > MAX_PREDICTIONS) {
            predictions = predictions.subList(0, MAX_PREDICTIONS);
        }
        return FindAutocompletePredictionsResponse.newInstance(predictions);
    }

    private FetchPlaceResponse fetch(FetchPlaceRequest request) throws ApiException {
        PlaceTable.Entry entry = PlaceTable.find(request.getPlaceId());
        if (entry == null) {
            throw new ApiException(
                    new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place has the id " + request.getPlaceId()));
        }
        return FetchPlaceResponse.newInstance(place(entry, request.getPlaceFields()));
    }

    private FindCurrentPlaceResponse currentPlace(FindCurrentPlaceRequest request) {
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        Location location = lastKnownLocation();
        if (location == null) {
            PlaceTable.Entry fallback = PlaceTable.find(PlaceTable.DEFAULT_PLACE_ID);
            likelihoods.add(PlaceLikelihood.newInstance(place(fallback, request.getPlaceFields()), 1.0));
            return FindCurrentPlaceResponse.newInstance(likelihoods);
        }

        final List<PlaceTable.Entry> nearest = new ArrayList<>();
        final List<Double> distances = new ArrayList<>();
        for (PlaceTable.Entry entry : PlaceTable.entries()) {
            if (entry.types.contains(Place.Type.COUNTRY.name())) {
                continue;
            }
            float[] metres = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), entry.latitude, entry.longitude, metres);
            nearest.add(entry);
            distances.add(Math.max(1.0, metres[0]));
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < nearest.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(distances.get(a), distances.get(b));
            }
        });
        order = order.subList(0, Math.min(MAX_LIKELIHOODS, order.size()));
        // The nearer the place, the likelier: weights 1/distance, adding up to 1.
        double total = 0;
        for (int i : order) {
            total += 1.0 / distances.get(i);
        }
        for (int i : order) {
            likelihoods.add(PlaceLikelihood.newInstance(place(nearest.get(i), request.getPlaceFields()),
                    (1.0 / distances.get(i)) / total));
        }
        return FindCurrentPlaceResponse.newInstance(likelihoods);
    }

    /** The most recent last known location of any enabled provider, or null (none, or no permission). */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                return null;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private static Place place(PlaceTable.Entry entry, List<Place.Field> fields) {
        Place.Builder builder = Place.builder();
        if (fields.contains(Place.Field.ID)) {
            builder.setId(entry.id);
        }
        if (fields.contains(Place.Field.LAT_LNG)) {
            builder.setLatLng(new LatLng(entry.latitude, entry.longitude));
        }
        return builder.build();
    }

    private static List<Place.Type> types(PlaceTable.Entry entry) {
        List<Place.Type> types = new ArrayList<>();
        for (String name : entry.types) {
            Place.Type type;
            try {
                type = Place.Type.valueOf(name);
            } catch (IllegalArgumentException e) {
                type = Place.Type.OTHER;
            }
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * For each word of the query, the first word of the text that starts with it, as (offset, length);
     * null when a query word matches no word of the text, or the query has no words.
     */
    static List<int[]> matchWords(String query, String text) {
        String lowerText = text.toLowerCase(Locale.US);
        List<int[]> matches = new ArrayList<>();
        for (String token : query.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
            if (token.isEmpty()) {
                continue;
            }
            int found = -1;
            for (int i = 0; i < lowerText.length() && found < 0; i++) {
                boolean wordStart = Character.isLetterOrDigit(lowerText.charAt(i))
                        && (i == 0 || !Character.isLetterOrDigit(lowerText.charAt(i - 1)));
                if (wordStart && lowerText.startsWith(token, i)) {
                    found = i;
                }
            }
            if (found < 0) {
                return null;
            }
            matches.add(new int[] {found, token.length()});
        }
        return matches.isEmpty() ? null : matches;
    }
}
