/*
 * Pairs each main navigation entry with separate integer values for tenant and landlord users.
 */
package com.lanvinix.android.screens.main

enum class MainNavItem(val forTenant: Int, val forLandlord: Int) {
    ITEM_UNKNOWN(-1, -1), ITEM_DEFAULT(0, 0), ITEM_SEARCH(0, -1),
    ITEM_MESSAGES(1, 1), ITEM_PROPERTIES(2, 0), ITEM_PROFILE(3, 2);
}
