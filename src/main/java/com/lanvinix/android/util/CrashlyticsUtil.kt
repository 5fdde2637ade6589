package com.lanvinix.android.util

import com.crashlytics.android.Crashlytics
import com.lanvinix.android.model.api.profile.Profile

class CrashlyticsUtil {
    companion object {

        /**
         * Tags later crash reports with the signed-in user: id, e-mail (the username) and name.
         */
        fun logProfile(profile: Profile) {
            Crashlytics.setUserIdentifier(profile.id?.toString())
            Crashlytics.setUserEmail(profile.username)
            Crashlytics.setUserName(listOfNotNull(profile.nameFirst, profile.nameLast).joinToString(" "))
        }
    }
}
