/*
 * Subclasses Monitor, supplying its own getId result and protected setup override.
 */
package com.cyrarix.sdk.monitors.performance;

import com.cyrarix.sdk.Monitor;

public class PerformanceMonitor extends Monitor{
    @Override
    public String getId() {
        return "";
    }

    @Override
    protected void setup() {

    }
}
