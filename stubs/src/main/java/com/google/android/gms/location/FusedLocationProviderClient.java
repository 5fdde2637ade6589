/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services location 16.0.0,
 * which is served). The served client asks the Google Play services app for the location, and that app is
 * not here (nothing on the JVM answers it), so its tasks never complete. Only this class is stood in for:
 * android-libs leaves the served one out, and the rest of the served library (LocationServices, which
 * constructs this client) runs as served. getLastLocation answers from the framework's LocationManager:
 * the newest last known location of the enabled providers, or null when there is none; without the
 * location permission the task fails with the SecurityException. The Task completes before it is returned;
 * its listeners run on the main thread, as the served Task runs them.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Activity activity) {
        this((Context) activity);
    }

    public FusedLocationProviderClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            try {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            } catch (SecurityException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(best);
    }
}
