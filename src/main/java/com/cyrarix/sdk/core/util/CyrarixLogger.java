/*
 * Static logging facade with a global enable switch. It offers debug messages and error messages
 * or throwables, with varargs formatting arguments.
 */
package com.cyrarix.sdk.core.util;

public final class CyrarixLogger {

    public static void enable(boolean value) {
    }

    @SuppressWarnings("SameParameterValue")
    public static void d(String message, Object ... args) {
    }

    public static void e(Throwable throwable) {
    }

    @SuppressWarnings("SameParameterValue")
    public static void e(String message, Object ... args) {
    }
}
