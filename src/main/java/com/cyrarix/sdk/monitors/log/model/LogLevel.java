/*
 * Lists log severities; toString lowercases the name under Locale.US, so INFO prints as info
 * whatever the default locale is.
 */
package com.cyrarix.sdk.monitors.log.model;

import java.util.Locale;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
