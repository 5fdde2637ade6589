/*
 * Receives HttpRequest and HttpResponse objects through two track overloads. The constructor is
 * private, so instances come only from create.
 */
package com.cyrarix.sdk.monitors.http;

public final class HttpTracker {

    public static HttpTracker create(String name) {
        return new HttpTracker();
    }

    private HttpTracker() {
    }

    public void track(HttpRequest request) {
    }

    public void track(HttpResponse response) {
    }
}
