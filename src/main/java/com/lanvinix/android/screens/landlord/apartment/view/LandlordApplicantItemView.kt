/*
 * Renders one applicant row for a landlord's apartment: a notification dot, a highlight for new
 * items, the first applicant's avatar and name with a roommate count, and the offered price
 * compared with the apartment price. setUser fills the row from an apply item. setDeclined then
 * overrides the bid area with a red status text and greys the row. subscribeToApplyChanges
 * attaches an observer to a LiveData of sync state, so later declines or deletions restyle the row
 * without binding it again.
 */
package com.lanvinix.android.screens.landlord.apartment.view

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View

import com.lanvinix.android.R
import com.lanvinix.android.extention.animateBackgroundColor
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.model.ApplySyncModel
import com.lanvinix.android.model.api.apply.LandlordApartmentApply
import com.lanvinix.android.widgets.ApplyPerYearDifferenceView
import com.lanvinix.android.widgets.ProgressImage

class LandlordApplicantItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A declined model shows the declined text and a deleted model shows the withdrawn text.
     * Declined wins when both are set. A null model, or one with neither flag set, leaves the row
     * unchanged.
     */
    private val observer = object : Observer<ApplySyncModel> {
        override fun onChanged(model: ApplySyncModel?) {
            if (model?.declined == true) {
                setDeclined(false)
            } else if (model?.deleted == true) {
                setDeclined(true)
            }
        }
    }

    /**
     * The LiveData currently observed, kept so the next subscribe call can detach the observer
     * from it first.
     */
    private var applySyncModel: LiveData<ApplySyncModel>? = null

    @SuppressLint("SetTextI18n")
    fun setUser(item: LandlordApartmentApply?, apartmentPrice: Int, currencySymbol: String) {
        // A null item leaves every view exactly as the previous bind left it.
        item?.let {
            findViewById<View>(R.id.redCircleView).visibility =
                if (item.showNotification == true) View.VISIBLE else View.INVISIBLE
            if (item.new == true) {
                this.animateBackgroundColor(R.color.yellow_background, R.color.white)
            } else {
                // Clearing the background also undoes the grey background that setDeclined may
                // have set on an earlier bind.
                background = null
            }

            val user = item.applicants?.firstOrNull()?.user
            if (user != null) {
                user.profilePictureThumbs?.userSmall?.let {
                    findViewById<ProgressImage>(R.id.avatarImageView)
                        .setImageUrl(it, true, ProgressImage.Transformation.CIRCLE_CROP)
                } ?: findViewById<ProgressImage>(R.id.avatarImageView)
                    .setImageResource(R.drawable.ic_user_placeholder)

                // For example, 3 applicants give the plural for 2 roommates after the name. With
                // one applicant the suffix is empty, so the name ends in a space.
                val roommatesCount = item.applicants?.size ?: 0
                val roommates = if (roommatesCount > 1) {
                    resources.getQuantityString(
                        R.plurals.landlord_applicant_with_roommates,
                        roommatesCount - 1,
                        roommatesCount - 1
                    )
                } else ""
                findViewById<AppCompatTextView>(R.id.fullNameView).text =
                    "${user.nameFirst} ${user.nameLast} $roommates"
            } else {
                findViewById<ProgressImage>(R.id.avatarImageView).setImageResource(R.drawable.ic_user_placeholder)
                findViewById<AppCompatTextView>(R.id.fullNameView).text = null
            }
            // Deleted is checked before declined here, the reverse of the observer's order. A
            // price that is null or equal to the apartment price hides the difference view.
            if (item.deleted == true) {
                setDeclined(true)
            } else if (item.declined == true) {
                setDeclined(false)
            } else if (item.price != null && item.price != apartmentPrice) {
                findViewById<AppCompatTextView>(R.id.bidView)
                    .setTextColor(ContextCompat.getColor(context, R.color.black_text))
                findViewById<ApplyPerYearDifferenceView>(R.id.bidInfoView)
                    .setDifference(item.price, apartmentPrice, currencySymbol)
            } else {
                findViewById<ApplyPerYearDifferenceView>(R.id.bidInfoView).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.bidView)
                    .setTextColor(ContextCompat.getColor(context, R.color.black_text))
            }
            // The bid text is set in every branch, including declined and withdrawn rows.
            findViewById<AppCompatTextView>(R.id.bidView).text = item.price.toCurrencyPrice(currencySymbol)
        }
    }

    /**
     * True shows the withdrawn text and false the declined text. Both hide the notification dot
     * and show the status in red over a greyed bid and background.
     */
    private fun setDeclined(isWithdrawn: Boolean) {
        findViewById<View>(R.id.redCircleView).visibility = View.GONE
        findViewById<ApplyPerYearDifferenceView>(R.id.bidInfoView).visibility = View.VISIBLE

        if (isWithdrawn) {
            findViewById<ApplyPerYearDifferenceView>(R.id.bidInfoView).setText(R.string.landlord_apply_withdrawn)
        } else {
            findViewById<ApplyPerYearDifferenceView>(R.id.bidInfoView).setText(R.string.property_st_declined)
        }

        val errorColor = ContextCompat.getColor(context, R.color.red)
        findViewById<ApplyPerYearDifferenceView>(R.id.bidInfoView).setTextColor(errorColor)
        findViewById<AppCompatTextView>(R.id.bidView).setTextColor(ContextCompat.getColor(context, R.color.grey))
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey_background))
    }

    fun subscribeToApplyChanges(
        activity: FragmentActivity,
        applySyncModel: LiveData<ApplySyncModel>
    ) {
        // Detaching from the previous LiveData keeps one row from being restyled by two different
        // apply models.
        this.applySyncModel?.removeObserver(observer)
        this.applySyncModel = applySyncModel
        // Observation is bound to the activity's lifecycle. LiveData also delivers an already set
        // value once the activity is active, so an existing status is applied at once.
        applySyncModel.observe(activity, observer)
    }
}
