/*
 * Monitor subclass that supplies the two abstract members, getId and setup.
 */
package com.cyrarix.sdk.monitors.environment;

import com.cyrarix.sdk.Monitor;

public class EnvironmentMonitor extends Monitor {
    @Override
    public String getId() {
        return "";
    }

    @Override
    protected void setup() {
    }
}
