/*
 * Extends Monitor with overrides of getId and the protected setup method.
 */
package com.cyrarix.sdk.monitors.screenshot;

import com.cyrarix.sdk.Monitor;

public class ScreenshotMonitor extends Monitor {

    @Override
    public String getId() {
        return "";
    }

    @Override
    protected void setup() {

    }
}
