/*
 * Entry point of the SDK. build(context) returns a Builder whose Creator calls the private
 * constructor, so run() on that Builder produces a new instance. shared() reads a volatile static
 * field without taking the mutex. start, stop and destroy each call isEnabled first and return
 * early when it reports false.
 */
package com.cyrarix.sdk;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

final public class CyraRix {

    /*
     * This field stores shared instance of CyraRix.
     */
    private static volatile CyraRix sharedInstance;

    private static final Object mutex = new Object();

    public static CyraRix shared() {
        return sharedInstance;
    }

    private CyraRix(@NonNull List<Monitor> monitors,
                       @NonNull Context context,
                       @NonNull String key,
                       String i,
                       Map<String, String> metadata
    ) {
    }

    public static Builder build(final Context context) {
        // The anonymous Creator unpacks Params into the private constructor, which code outside
        // this class cannot call.
        return new Builder(context, new Builder.Creator() {
            @Override
            public CyraRix create(Builder.Params params) {
                // 构造 CyraRix
                return new CyraRix(params.monitors, params.context, "", "", params.metadata);
            }
        });
    }

    public void start() {
        if (!isEnabled()) {
            return;
        }
    }

    public void stop() {
        if (!isEnabled()) {
            return;
        }

    }

    public void destroy() {
        if (!isEnabled()) {
            return;
        }
    }

    private boolean isEnabled() {
        return false;
    }
}
