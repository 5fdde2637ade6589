/*
 * Monitor subclass that supplies the two abstract members, getId and setup.
 */
package com.cyrarix.sdk.monitors.http;

import com.cyrarix.sdk.Monitor;

public class HttpMonitor extends Monitor {
    @Override
    public String getId() {
        return "";
    }

    @Override
    protected void setup() {
    }
}
