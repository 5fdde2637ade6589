/*
 * Actions the profile screen asks its host to perform.
 */
package com.lanvinix.android.screens.profile.own

interface ProfileNavigation {
    fun changePhoto()
    fun logout()
    fun changePassword()
    fun saveChanges()
    fun cancelChangePassword()
}
