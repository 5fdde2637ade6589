/*
 * Maps an applicant count to a demand level that carries string resources for its demand label and
 * applicant range; each level's max is an inclusive upper bound, checked from lowest up.
 */
package com.lanvinix.android.screens.apply.offer

import android.support.annotation.StringRes

import com.lanvinix.android.R

enum class ApplyDemandState(
    private val max: Int,
    @StringRes val demandResource: Int,
    @StringRes val appliersResource: Int
) {

    LOW(3, R.string.apply_low_demand, R.string.apply_applicant_0_3),
    MEDIUM(6, R.string.apply_medium_demand, R.string.apply_applicant_4_6),
    HIGH(Int.MAX_VALUE, R.string.apply_high_demand, R.string.apply_applicant_7_plus),
    UNKNOWN(-1, R.string.empty_string, R.string.empty_string);

    companion object {

        /**
         * Examples: null or 2 gives LOW, 5 gives MEDIUM, 7 gives HIGH; UNKNOWN is never returned
         * here.
         */
        fun get(count: Int?): ApplyDemandState =
                when {
                    count == null                 -> LOW
                    count <= LOW.max              -> LOW
                    count <= MEDIUM.max           -> MEDIUM
                    else                          -> HIGH
                }
    }
}
