/*
 * Timber tree that sends only ERROR and ASSERT priority logs to Crashlytics, also recording any
 * attached throwable as a non-fatal exception.
 */
package com.lanvinix.android

import android.util.Log

import com.crashlytics.android.Crashlytics

import timber.log.Timber

internal class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Crashlytics.log(priority, tag, message)
        t?.let { Crashlytics.logException(t) }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.ERROR
    }
}
