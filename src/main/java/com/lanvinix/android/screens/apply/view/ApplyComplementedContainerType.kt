/*
 * Lists the kinds of entry a user can add to an application. Each kind pairs the label string for
 * its add choice with the layout that is inflated for one such entry.
 */
package com.lanvinix.android.screens.apply.view

import android.support.annotation.LayoutRes
import android.support.annotation.StringRes

import com.lanvinix.android.R

enum class ApplyComplementedContainerType(@field:StringRes val text: Int, @field:LayoutRes val layout: Int) {
    RENTAL_HISTORY(R.string.apply_add_another_choice_residence, R.layout.view_apply_rental_history_item),
    REFERENCE(R.string.apply_add_another_choice_reference, R.layout.view_apply_reference_item),
    ROOMMATE(R.string.apply_add_another_choice_roommate, R.layout.view_apply_roommate_item),
    PETS(R.string.apply_add_another_choice_pet, R.layout.view_apply_pet_item)
}
