/*
 * Describes one row of the apartment creation wizard: a step kind that supplies its title and
 * description string resources, paired with a status that supplies the row's status icon.
 */
package com.lanvinix.android.screens.landlord.create

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

import com.lanvinix.android.R

data class CreationStepItem(
        var stepType: StepType,
        var stepStatus: StepStatus
) {
    enum class StepType(@StringRes val titleId: Int, @StringRes val descId: Int) {
        BASIC(R.string.create_step_basic_title, R.string.create_step_basic_desc),
        OVERVIEW(R.string.create_step_overview_title, R.string.create_step_overview_desc),
        LEASE(R.string.create_step_lease_title, R.string.create_step_lease_desc),
        VERIFY(R.string.create_step_verify_title, R.string.create_step_verify_desc)
    }

    /**
     * INACTIVE also changes the row's look in CreationStepsAdapter, beyond the icon.
     */
    enum class StepStatus(@DrawableRes val imageId: Int) {
        ACTIVE(R.drawable.ic_step_active),
        INACTIVE(R.drawable.ic_step_inactive),
        COMPLETE(R.drawable.ic_step_complete),
        ERROR(R.drawable.ic_step_error)
    }
}
