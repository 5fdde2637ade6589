/*
 * Stand-in for androidx.work.Data in the early WorkManager form the app calls (one-argument getString):
 * no served WorkManager version has this form.
 */
package androidx.work;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An immutable set of key-value pairs, the input and output of a Worker. */
public final class Data {

    static final Data EMPTY = new Data(Collections.<String, Object>emptyMap());

    private final Map<String, Object> values;

    Data(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** The String under key, or null when there is none. */
    @Nullable
    public String getString(@NonNull String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** The int under key, or defaultValue when there is none. */
    public int getInt(@NonNull String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** The long under key, or defaultValue when there is none. */
    public long getLong(@NonNull String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    /** Builds a Data. */
    public static final class Builder {

        private final Map<String, Object> values = new HashMap<>();

        /** Puts every pair of the map, replacing earlier values under the same keys. */
        @NonNull
        public Builder putAll(@NonNull Map<String, Object> values) {
            this.values.putAll(values);
            return this;
        }

        @NonNull
        public Data build() {
            return new Data(values);
        }
    }
}
