/*
 * Extends Monitor, overriding the getId accessor and the protected setup hook.
 */
package com.cyrarix.sdk.monitors.location;

import com.cyrarix.sdk.Monitor;

public class LocationMonitor extends Monitor {

    @Override
    public String getId() {
        return "";
    }

    @Override
    protected void setup() {

    }
}
