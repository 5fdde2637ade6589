/*
 * Provides one process-wide tracker, reached through getInstance, with public hooks that take an
 * Activity around its create, start, resume, pause, stop, destroy and window-focus callbacks.
 * Observers implement LifecycleListener and get the activity as a WeakReference, plus an
 * ActivityState and optional extra values. LifecycleListenerHub is itself a listener that forwards
 * each notification to every listener it holds.
 */
package com.cyrarix.sdk.monitors.lifecicle;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityLifecycleTracker {

    /**
     * Holding the WeakReference does not keep the Activity reachable, and get() may return null
     * once the activity has been collected.
     */
    public interface LifecycleListener {
        void onActivityStateChanged(WeakReference<Activity> activity, ActivityState state, Object... extra);
    }

    private boolean isActive() {
        return false;
    }

    public void activate() {
    }

    public void deactivate() {
    }

    public void addListener(LifecycleListener listener) {
    }

    public void removeListener(LifecycleListener listener) {
    }

    public void logPreOnCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void logPostOnCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void logPreOnResume(Activity activity) {
    }

    public void logPostOnResume(Activity activity) {
    }

    public void logPreOnStart(Activity activity) {
    }

    public void logPostOnStart(Activity activity) {
    }

    public void logOnDestroyed(Activity activity) {
    }

    public void logOnPaused(Activity activity) {
    }

    public void logOnStopped(Activity activity) {
    }

    public void logOnWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    private boolean checkStateChanged(Activity activity, ActivityState state) {
        return true;
    }

    /**
     * Synchronized on the tracker instance, so concurrent calls run one at a time.
     */
    private synchronized boolean logState(Activity activity, ActivityState state, Object... extra) {
        return true;
    }


    private static final class LifecycleListenerHub implements LifecycleListener {

        /**
         * As a copy-on-write set, it drops duplicate listeners, and dispatch walks a snapshot, so
         * adding or removing a listener during a notification does not disturb the loop in
         * progress.
         */
        private final Collection<LifecycleListener> listeners = new CopyOnWriteArraySet<>();

        @Override
        public void onActivityStateChanged(WeakReference<Activity> activity, ActivityState state, Object... extra) {
            // Listeners run in insertion order, and an exception thrown by one propagates and
            // skips the rest.
            for (LifecycleListener listener : listeners) {
                listener.onActivityStateChanged(activity, state, extra);
            }
        }

        private void addListener(LifecycleListener listener) {
            listeners.add(listener);
        }

        private void removeListener(LifecycleListener listener) {
            listeners.remove(listener);
        }

    }

    public static ActivityLifecycleTracker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call, even when
     * several threads race to it.
     */
    private static final class Holder {
        private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    }
}
