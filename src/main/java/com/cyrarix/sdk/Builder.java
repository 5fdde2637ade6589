/*
 * Accumulates configuration for a CyraRix instance in a fluent chain. Each setter returns the same
 * Builder, and metadata entries collect in a private HashMap. run() bundles the monitor list,
 * context, API key and a read-only view of that map into Params and passes them to the Creator
 * injected through the constructor. Because run() passes the live list and a map view rather than
 * copies, changes made to the Builder after run() show through the Params it produced.
 */
package com.cyrarix.sdk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrarix.sdk.monitors.http.HTTPFilter;
import com.cyrarix.sdk.monitors.log.LogMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects monitors and metadata, then hands them to the Creator given by CyraRix.build();
 * run() is the only way to get an instance.
 */
public final class Builder {

    /* package */ final Creator creator;

    /**
     * Order matters here, because removeMonitor removes only the last entry whose exact class
     * matches.
     */
    private final List<Monitor> monitors = new ArrayList<>();
    private final Context context;
    /**
     * A later put with the same key overwrites the earlier value, so the last addMetadata call for
     * a key wins.
     */
    private final Map<String, String> metadata;

    /* package */ Builder(@NonNull Context context, @NonNull Creator creator) {
        this.context = context;
        this.creator = creator;
        this.metadata = new HashMap<>();
    }

    /**
     * Creates CyraRix instance.
     *
     * @param apiKey the API key
     *
     * @return the instance of CyraRix.
     */
    public CyraRix run(@NonNull String apiKey) {
        // The unmodifiable wrapper stops the Creator from changing the metadata. It is a view, not
        // a copy, so it still reflects later addMetadata calls on this Builder.
        Params params = new Params(monitors, context, apiKey, Collections.unmodifiableMap(metadata));
        return creator.create(params);
    }

    public Builder withDefaultMonitors() {
        return this;
    }

    public Builder addMonitor(@NonNull Monitor monitor) {
        return this;
    }

    public Builder addHttpMonitor() {
        return this;
    }

    public Builder addHttpMonitor(HTTPFilter filter) {
        return this;
    }

    public Builder addEnvironmentMonitor() {
        return this;
    }

    public Builder addLocationMonitor() {
        return this;
    }

    public Builder addLogMonitor() {
        return this;
    }

    public Builder addLogMonitor(@Nullable LogMonitor.Filter filter) {
        return this;
    }

    public Builder addSQLMonitor() {
        return this;
    }

    public Builder addScreenshotMonitor() {
        return this;
    }

    public Builder addPerformanceMonitor() {
        return this;
    }

    public Builder addMetadata(@NonNull String key, @NonNull String value) {
        metadata.put(key, value);
        return this;
    }

    public Builder addMetadata(@NonNull Map<String, String> values) {
        // Each entry goes through the single-pair overload, so duplicate keys overwrite: adding
        // {a=1} and then {a=2} leaves a=2. A null map throws NullPointerException at keySet().
        for (String key : values.keySet()) {
            addMetadata(key, values.get(key));
        }
        return this;
    }

    public Builder removeMonitor(@NonNull Class monitorClass) {
        // The loop does not break, so pos ends at the last match. With [HttpMonitor, LogMonitor,
        // HttpMonitor] and HttpMonitor.class, pos ends at 2 and only that entry is removed. The
        // test is getClass() ==, so subclasses of monitorClass never match.
        int pos = -1;
        for (Monitor monitor : monitors) {
            if (monitor.getClass() == monitorClass) {
                pos = monitors.indexOf(monitor);
            }
        }

        // Removal waits until after the loop because removing inside the for-each would throw
        // ConcurrentModificationException.
        if (pos >= 0) {
            monitors.remove(pos);
        }

        return this;
    }

    /* package */ interface Creator {
        /**
         * CyraRix.build() implements this interface so that run() can reach the private CyraRix
         * constructor.
         */
        CyraRix create(Params params);
    }

    /* package */ static final class Params {

        /**
         * The Creator reads these package-private fields directly. They hold the Builder's own
         * list and metadata view, not copies.
         */
        List<Monitor> monitors;
        Context context;
        String apiKey;
        Map<String, String> metadata;

        Params(List<Monitor> monitors, Context context, String apiKey, Map<String, String> metadata) {
            this.monitors = monitors;
            this.context = context;
            this.apiKey = apiKey;
            this.metadata = metadata;
        }
    }
}
