/*
 * Fills a ConstraintLayout row with an applicant's avatar, first and last name, and an optional
 * contact action. setApplicant looks up every child by id with findViewById on each call, so the
 * row's layout must already be inflated.
 */
package com.lanvinix.android.screens.landlord.apply.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import com.lanvinix.android.R
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.widgets.ProgressImage

class LandlordApplicantShortInfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setApplicant(user: User, isContactable: Boolean, apartmentId: Long) {
        val avatar = user.profilePictureThumbs?.userSmall
        // A missing or empty thumbnail URL falls back to the placeholder drawable, so the avatar
        // is always set one way or the other.
        if (avatar != null && avatar.isNotEmpty()) {
            findViewById<ProgressImage>(R.id.userAvatarView).setImageUrl(avatar, true, ProgressImage.Transformation.CIRCLE_CROP)
        } else {
            findViewById<ProgressImage>(R.id.userAvatarView).setImageResource(R.drawable.ic_user_placeholder)
        }

        findViewById<AppCompatTextView>(R.id.firstNameView).text = user.nameFirst
        findViewById<AppCompatTextView>(R.id.lastNameView).text = user.nameLast

        if (isContactable) {
            findViewById<AppCompatTextView>(R.id.contactView).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.contactView).setOnClickListener { DialogUtil.showContactActionSheet(context, apartmentId, user) }
        } else {
            // INVISIBLE rather than GONE keeps the contact view's space, so siblings constrained
            // to it do not move.
            findViewById<AppCompatTextView>(R.id.contactView).visibility = View.INVISIBLE
        }
    }
}
