/*
 * Holds string prefixes used to build intent action and extra keys.
 */
package com.lanvinix.android.util

class KeyUtil {
    companion object {
        const val ACTION = "com.lanvinix.android.action."
        const val EXTRA = "com.lanvinix.android.extras."
    }
}
