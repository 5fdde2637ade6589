/*
 * Maps each user role to the string the API uses.
 */
package com.lanvinix.android.model.support

enum class AppUserType(val api: String) {
    TENANT("tenant"),

    LANDLORD("homeowner")
}
