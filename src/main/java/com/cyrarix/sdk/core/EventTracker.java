/*
 * Sends a named event, either alone or with a map of string parameters.
 */
package com.cyrarix.sdk.core;

import java.util.Map;

public final class EventTracker {
    public void send(String eventName) {
    }

    public void send(String eventName, Map<String, String> params) {
    }
}
