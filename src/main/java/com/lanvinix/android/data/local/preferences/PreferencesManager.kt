/*
 * Stores session values (cookie, auth token, push token, user type, current user id and a
 * wallet-export flag) in the injected SharedPreferences, each under its own key from the companion
 * object. Every save commits with apply, so a load made right after already sees the new value.
 * Absent values come back as an empty string, null or false, depending on the method.
 */
package com.lanvinix.android.data.local.preferences

import android.content.SharedPreferences
import com.lanvinix.android.model.support.AppUserType

class PreferencesManager(
    private val sharedPreferences: SharedPreferences
) {

    fun loadCookie(): String {
        // A missing cookie yields an empty string, never null.
        return sharedPreferences.getString(COOKIE_KEY, "") ?: ""
    }

    fun saveCookie(cookie: String?) {
        // Passing null to putString removes the key, so a later loadCookie returns the empty
        // string.
        sharedPreferences.edit().putString(COOKIE_KEY, cookie).apply()
    }

    fun saveAuthToken(authToken: String?) {
        sharedPreferences.edit().putString(TOKEN_KEY, authToken).apply()
    }

    fun loadAuthToken(): String? {
        return sharedPreferences.getString(TOKEN_KEY, null)
    }

    fun loadPushToken(): String? {
        return sharedPreferences.getString(PUSH_TOKEN_KEY, null)
    }

    fun savePushToken(token: String?) {
        sharedPreferences.edit().putString(PUSH_TOKEN_KEY, token).apply()
    }

    fun loadWalletExported(): Boolean? {
        // An absent flag reads as false, so this never actually returns null.
        return sharedPreferences.getBoolean(WALLET_EXPORTED, false)
    }

    fun saveWalletExported(exported: Boolean) {
        sharedPreferences.edit().putBoolean(WALLET_EXPORTED, exported).apply()
    }

    fun loadAppUserType(): AppUserType? {
        // The stored enum name goes back through valueOf, which throws if no AppUserType constant
        // has that name.
        return sharedPreferences.getString(APP_USER_TYPE_KEY, null)?.let { AppUserType.valueOf(it) }
    }

    fun saveAppUserType(type: AppUserType?) {
        sharedPreferences.edit().putString(APP_USER_TYPE_KEY, type?.name).apply()
    }

    fun loadCurrentUserId(): Long? {
        val value = sharedPreferences.getLong(CURRENT_USER_ID, 0)
        // Zero serves as the "no user" marker, so a real id of 0 also loads as null.
        // saveCurrentUserId(null) writes that 0.
        return if (value == 0L) null else value
    }

    fun saveCurrentUserId(userId: Long?) {
        sharedPreferences.edit().putLong(CURRENT_USER_ID, userId ?: 0L).apply()
    }

    companion object {
        const val COOKIE_KEY = "cookie_key"
        const val TOKEN_KEY = "token_key"
        const val CURRENT_USER_ID = "current_user_id"
        const val PUSH_TOKEN_KEY = "push_token_key"
        const val APP_USER_TYPE_KEY = "app_user_type_key"

        const val WALLET_EXPORTED = "wallet_exported"
    }
}
