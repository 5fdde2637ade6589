/*
 * Static access point: each call returns a fresh HttpTracker from HttpTracker.create.
 */
package com.cyrarix.sdk.monitors.http;

public class HttpMonitorObserver {

    public static HttpTracker getTracker(String key) {
        return HttpTracker.create(key);
    }
}
