/*
 * Derives from Monitor, overriding getId and its protected setup hook.
 */
package com.cyrarix.sdk.monitors.sqlite;

import com.cyrarix.sdk.Monitor;

public class SQLiteMonitor extends Monitor {

    @Override
    public String getId() {
        return "";
    }

    @Override
    protected void setup() {

    }
}
