/*
 * Stand-in for com.crashlytics.android.Crashlytics (Crashlytics on Fabric; no registry serves it). Sends no
 * reports: it writes each log line, the user's identity and each non-fatal exception to logcat and keeps
 * the last exceptions in memory, where getLoggedExceptions (not in the real API) reads them back.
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

    private static final Deque<Throwable> exceptions = new ArrayDeque<>();

    public Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag != null ? tag : TAG, String.valueOf(msg));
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

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user identifier " + identifier);
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "user e-mail " + email);
    }

    public static void setUserName(String name) {
        Log.d(TAG, "user name " + name);
    }

    /** Not in the real API: the last non-fatal exceptions, oldest first. */
    public static synchronized List<Throwable> getLoggedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    private static void keep(Deque<Throwable> kept, Throwable item) {
        kept.addLast(item);
        while (kept.size() > MAX_KEPT) {
            kept.removeFirst();
        }
    }
}
