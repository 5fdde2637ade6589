/*
 * Extends Monitor under the id "logs", overriding setup, start and stop.
 */
package com.cyrarix.sdk.monitors.log;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.monitors.log.model.LogEvent;

public class LogMonitor extends Monitor {

    /**
     * Maps one LogEvent to another LogEvent, and the second constructor accepts such a filter.
     */
    public interface Filter {

        LogEvent filter(LogEvent event);
    }

    public LogMonitor() {
    }

    public LogMonitor(Filter filter) {}

    @Override
    protected void setup() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
    }

    @Override
    public String getId() {
        return "logs";
    }

    private static final class LogProcess {

    }
}
