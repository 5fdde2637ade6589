/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps Android API v2, pre-AndroidX):
 * a support-library Fragment holding a map. Its view is a plain view that draws nothing (see GoogleMap);
 * getMapAsync hands the map over on the main thread once the fragment's view exists; the map reports its
 * first camera position once its view is laid out, as a real map does when it first shows.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean mapShown;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!mapShown) {
                return;
            }
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        }
    };

    public SupportMapFragment() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        pendingCallbacks.add(callback);
        if (mapShown) {
            mainHandler.post(deliver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurfaceView view = new MapSurfaceView(inflater.getContext(), map);
        map.attach(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapShown = true;
        mainHandler.post(deliver);
    }

    @Override
    public void onDestroyView() {
        mapShown = false;
        mainHandler.removeCallbacks(deliver);
        map.detach();
        super.onDestroyView();
    }
}
