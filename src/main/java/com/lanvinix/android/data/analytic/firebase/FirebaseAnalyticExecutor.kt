/*
 * Sends analytics to Firebase Analytics by setting the user id and user properties and logging
 * events whose parameters are packed into a Bundle. Null parameter values are dropped, and each
 * ARRAY-typed parameter is numbered per occurrence so that repeated keys do not overwrite each
 * other in the Bundle.
 */
package com.lanvinix.android.data.analytic.firebase

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvinix.android.data.analytic.AnalyticEvent
import com.lanvinix.android.data.analytic.AnalyticExecutor
import com.lanvinix.android.data.analytic.AnalyticParam
import com.lanvinix.android.data.analytic.AnalyticParamType
import com.lanvinix.android.extention.put

class FirebaseAnalyticExecutor(
        application: Application
) : AnalyticExecutor {
    private val analytic: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    override fun setUserId(userId: Long) {
        analytic.setUserId(userId.toString())
    }

    override fun logEvent(event: AnalyticEvent, params: List<Pair<AnalyticParam, Any?>>) {
        val bundle = Bundle()

        val arrayParams = HashMap<AnalyticParam, Int>()
        params.forEach { (key, value) ->
            if (key.type == AnalyticParamType.ARRAY && value != null) {
                // Counts occurrences per key starting at 1: two ARRAY entries for a param named
                // "item" become "item1" and "item2".
                val countArrayElement = (arrayParams[key] ?: 0) + 1
                arrayParams[key] = countArrayElement
                bundle.put(key.paramName + countArrayElement, value)
            } else if (value != null) {
                bundle.put(key.paramName, value)
            }
        }

        analytic.logEvent(event.api, bundle)
    }

    /**
     * The value is non-null by its type, so no null check is needed.
     */
    override fun logEvent(event: AnalyticEvent, param: Pair<AnalyticParam, Any>) {
        val bundle = Bundle()
        bundle.put(param.first.paramName, param.second)
        analytic.logEvent(event.api, bundle)
    }

    override fun setUserProperty(key: String, value: String) {
        analytic.setUserProperty(key, value)
    }
}
