/*
 * Stand-in for androidx.navigation.NavArgument (the navigation library for support-library fragments, which
 * no registry serves): an <argument> of a destination in a navigation graph.
 */
package androidx.navigation;

import android.os.Bundle;
import android.support.annotation.Nullable;

/** A destination's argument, with the default value the graph gives it. */
public final class NavArgument {

    private final boolean hasDefaultValue;
    private final Object defaultValue;

    NavArgument(boolean hasDefaultValue, @Nullable Object defaultValue) {
        this.hasDefaultValue = hasDefaultValue;
        this.defaultValue = defaultValue;
    }

    /** The android:defaultValue, typed by app:argType; null when the graph gives none. */
    @Nullable
    public Object getDefaultValue() {
        return defaultValue;
    }

    /** Puts the default value under name, unless the graph gives none. */
    void putDefaultValue(String name, Bundle bundle) {
        if (hasDefaultValue) {
            put(bundle, name, defaultValue);
        }
    }

    static void put(Bundle bundle, String name, @Nullable Object value) {
        if (value instanceof Integer) {
            bundle.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(name, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(name, (Boolean) value);
        } else {
            bundle.putString(name, (String) value);
        }
    }
}
