/*
 * Shows an apartment's listing state as a status text, a detail text and a switch whose checked
 * state and track colour follow listingStatus and the days left until expiry. setApartment reads
 * the detail currently held by the view model's LiveData rather than observing it, so it must be
 * called again whenever that value changes. It detaches the switch listener while setting the
 * checked state and reattaches it afterwards, so these updates trigger no requests. Turning the
 * switch on calls activateApartment at once. Turning it off shows a dialog, and its second action
 * puts the switch back on.
 */
package com.lanvinix.android.screens.landlord.apartment.view

import android.content.DialogInterface
import android.content.Context
import android.support.annotation.ColorInt
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.SwitchCompat
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import com.lanvinix.android.R
import com.lanvinix.android.model.api.apartment.ApartmentListingStatus
import com.lanvinix.android.screens.landlord.apartment.LandlordApartmentViewModel
import com.lanvinix.android.util.DialogUtil

import java.util.concurrent.TimeUnit

class LandlordApartmentStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
{
    /**
     * Each read calls findViewById again; nothing is cached.
     */
    private val landlordListingSwitcher: SwitchCompat
        get() = findViewById(R.id.landlordListingSwitcher)

    private val landlordStatusTextView: AppCompatTextView
        get() = findViewById(R.id.landlordStatusTextView)

    private val landlordStatusActiveView: AppCompatTextView
        get() = findViewById(R.id.landlordStatusActiveView)

    fun setApartment(landlordApartmentViewModel: LandlordApartmentViewModel) {

        landlordListingSwitcher.setOnCheckedChangeListener(null)
        // If the detail hasn't loaded yet, the display is left unchanged and only the listener
        // below is attached.
        val detailApartment = landlordApartmentViewModel.apartmentDetail.value

        if (detailApartment != null) {
            var expiredDays: Int? = null
            detailApartment.expireAt?.let {
                // expireAt is taken as seconds and rounded to whole days. For example, 432000 s is
                // 120 h, which gives 5 days; 129600 s is 36 h, and 1.5 rounds to 2. toHours
                // truncates before the division.
                expiredDays = Math.round(TimeUnit.SECONDS.toHours(it.toLong()) / 24f)
            }

            visibility = View.VISIBLE
            // Expired and inactive listings look the same: the switch is off and the track is
            // rusty.
            if(detailApartment.listingStatus == ApartmentListingStatus.EXPIRED
                    || detailApartment.listingStatus == ApartmentListingStatus.INACTIVE)
            {
                landlordListingSwitcher.isChecked = false
                setInactiveState()
            }
            else if(detailApartment.listingStatus == ApartmentListingStatus.ACTIVE) {
                when {
                    expiredDays == null -> {
                        landlordListingSwitcher.isChecked = true
                        landlordStatusTextView.setText(R.string.landlord_listing_status)
                        landlordStatusActiveView.setText(resources.getString(R.string.landlord_listing_active))
                        paintSwitcher(ContextCompat.getColor(context, R.color.green))
                    }
                    // An active listing with 5 or fewer days left (zero or negative included) is
                    // shown switched off with an orange renew prompt, so switching it on calls
                    // activateApartment. The plural form is chosen by expiredDays.
                    expiredDays!! <= 5 -> {
                        landlordListingSwitcher.isChecked = false
                        landlordStatusTextView.setText(resources.getQuantityString(R.plurals.landlord_listing_expires_in, expiredDays!!, expiredDays))
                        landlordStatusActiveView.setText(R.string.landlord_listing_renew)
                        paintSwitcher(ContextCompat.getColor(context, R.color.orange))
                    }
                    else -> {
                        landlordListingSwitcher.isChecked = true
                        landlordStatusTextView.setText(R.string.landlord_listing_status)
                        landlordStatusActiveView.setText(resources.getString(R.string.landlord_listing_active_for_days, expiredDays))
                        paintSwitcher(ContextCompat.getColor(context, R.color.green))
                    }
                }
            }
            else {
                // Any other status hides the whole view.
                visibility = View.GONE
                paintSwitcher(ContextCompat.getColor(context, R.color.green))
            }
        }

        // Declared before it is assigned so the cancel action inside the lambda can reattach this
        // same listener.
        var listener: CompoundButton.OnCheckedChangeListener? = null
        listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if(isChecked)
                landlordApartmentViewModel.activateApartment()
            else
                DialogUtil.showDialog(context,
                    R.string.landlord_apartment_deactivate_dialog_title,
                    R.string.landlord_apartment_deactivate_dialog_description,
                    R.string.action_ok, R.string.action_cancel,
                    DialogInterface.OnClickListener { _, _ -> landlordApartmentViewModel.deactivateApartment() },
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.cancel()
                        // Detaching first keeps the reset to checked from calling
                        // activateApartment.
                        landlordListingSwitcher.setOnCheckedChangeListener(null)
                        landlordListingSwitcher.isChecked = true
                        landlordListingSwitcher.setOnCheckedChangeListener(listener)
                    })
        }

        landlordListingSwitcher.setOnCheckedChangeListener(listener)
    }

    private fun setInactiveState()
    {
        landlordStatusTextView.setText(R.string.landlord_listing_status)
        landlordStatusActiveView.setText(R.string.landlord_listing_inactive)
        paintSwitcher(ContextCompat.getColor(context, R.color.rusty))
    }

    private fun paintSwitcher(@ColorInt color: Int) {
        // The drawable is loaded again on every call, then tinted and set as the switch track.
        var trackDrawable = ContextCompat.getDrawable(context, R.drawable.switch_track_solid)
        trackDrawable?.setTint(color)
        landlordListingSwitcher.trackDrawable = trackDrawable
    }
}
