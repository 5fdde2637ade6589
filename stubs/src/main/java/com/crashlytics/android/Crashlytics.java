/*
 * Stand-in for com.crashlytics.android.Crashlytics (Crashlytics on Fabric; no registry serves it). Sends no
 * reports: it writes each log line and non-fatal exception to logcat and keeps the last ones and the
 * user's identity in memory, where getLogLines/getLoggedExceptions/getUserIdentifier/getUserEmail/
 * getUserName (not in the real API) read them back.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static final int MAX_KEPT = 64;

    private static final Deque<String> logLines = new ArrayDeque<>();
    private static final Deque<Throwable> exceptions = new ArrayDeque<>();
    private static String userIdentifier;
    private static String userEmail;
    private static String userName;

    public Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        String safeTag = tag != null ? tag : TAG;
        Log.println(priority, safeTag, String.valueOf(msg));
        synchronized (Crashlytics.class) {
            keep(logLines, priority + "/" + safeTag + ": " + msg);
        }
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.w(TAG, "Non-fatal exception logged", throwable);
        synchronized (Crashlytics.class) {
            keep(exceptions, throwable);
        }
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    /** Not in the real API: the last log lines ("priority/tag: message"), oldest first. */
    public static synchronized List<String> getLogLines() {
        return Collections.unmodifiableList(new ArrayList<>(logLines));
    }

    /** Not in the real API: the last non-fatal exceptions, oldest first. */
    public static synchronized List<Throwable> getLoggedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    /** Not in the real API. */
    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    /** Not in the real API. */
    public static synchronized String getUserEmail() {
        return userEmail;
    }

    /** Not in the real API. */
    public static synchronized String getUserName() {
        return userName;
    }

    private static <T> void keep(Deque<T> kept, T item) {
        kept.addLast(item);
        while (kept.size() > MAX_KEPT) {
            kept.removeFirst();
        }
    }
}
