/*
 * Keeps session values in memory, loaded from PreferencesManager when the object is built and
 * written back through it on each public write, so reads never touch storage. Auth state, push
 * token, user id and role all live here, and the login check and the role fallback are derived
 * from them.
 */
package com.lanvinix.android.model.support

import com.lanvinix.android.data.local.preferences.PreferencesManager

class Config(private val preferenceManager: PreferencesManager) {

    /**
     * Volatile makes the latest value visible across threads, but setting the field and saving it
     * are two separate steps.
     */
    @Volatile
    var authToken: String? = preferenceManager.loadAuthToken()

        set(value) {
            field = value
            preferenceManager.saveAuthToken(value)
        }

    /**
     * True only for a non-null, non-empty token, so an empty string counts as logged out.
     */
    val isLogged: Boolean
        get() = !authToken.isNullOrEmpty()

    @Volatile
    var cookie: String? = preferenceManager.loadCookie()

        set(value) {
            field = value
            preferenceManager.saveCookie(value)
        }

    @Volatile
    var pushToken: String? = preferenceManager.loadPushToken()

        set(value) {
            field = value
            preferenceManager.savePushToken(value)
        }

    @Volatile
    var walletExported: Boolean? = preferenceManager.loadWalletExported()
        /**
         * The private setter leaves setWalletExported as the only outside way to change this, and
         * that function also persists the value.
         */
        private set

    fun setWalletExported(exported: Boolean) {
        walletExported = exported
        preferenceManager.saveWalletExported(exported)
    }

    @Volatile
    var currentUserId: Long? = preferenceManager.loadCurrentUserId()

        set(value) {
            field = value
            preferenceManager.saveCurrentUserId(value)
        }

    @Volatile
    private var appUserTypeOrNull: AppUserType? = preferenceManager.loadAppUserType()

    /**
     * Falls back to TENANT when no type is stored or it was cleared with null, while the stored
     * value itself stays null.
     */
    val appUserType: AppUserType
        get() = appUserTypeOrNull ?: AppUserType.TENANT

    fun setAppUserType(type: AppUserType?) {
        appUserTypeOrNull = type
        preferenceManager.saveAppUserType(type)
    }
}
