/*
 * Stand-in for io.fabric.sdk.android.Fabric (the Fabric SDK; no registry serves it): with(context, kits)
 * starts the kits once per process; later calls return the same instance.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final String TAG = "Fabric";
    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(new ArrayList<>(Arrays.asList(kits)));
            Log.d(TAG, "Initialized with " + singleton.kits.size() + " kit(s)");
        }
        return singleton;
    }
}
