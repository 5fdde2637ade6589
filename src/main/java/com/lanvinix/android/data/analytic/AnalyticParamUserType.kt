/*
 * Maps user roles to strings; AnalyticManager only sends tenant.
 */
package com.lanvinix.android.data.analytic

enum class AnalyticParamUserType(val paramName: String) {
    TENANT("tenant"),
    LANDLORD("landlord");
}
