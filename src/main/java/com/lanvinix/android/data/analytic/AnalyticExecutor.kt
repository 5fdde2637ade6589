/*
 * Contract for sending analytic events with typed parameters and for setting user properties and
 * the user id.
 */
package com.lanvinix.android.data.analytic

interface AnalyticExecutor {
    fun logEvent(event: AnalyticEvent, params: List<Pair<AnalyticParam, Any?>>)
    fun logEvent(event: AnalyticEvent, param: Pair<AnalyticParam, Any>)
    fun setUserProperty(key: String, value: String)
    fun setUserId(userId: Long)
}
