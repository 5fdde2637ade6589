/*
 * Binds an apartment application to a card whose content comes from a per-application sync view
 * model. setData checks the user id and drops the previous observer. It then gets the
 * ApplySyncViewModel for the application id and observes it with the host activity as lifecycle
 * owner, and each non-null ApplySyncModel re-renders the card through updateView. The window
 * attach and detach hooks re-register and remove that observation. updateView picks the badge
 * color, status text and next-offer line from the application status, falls back to the pricing
 * status through updateStatus, and shows the unread notification count.
 */
package com.lanvinix.android.screens.properties.items

import android.arch.lifecycle.Observer
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.CardView
import android.view.View
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.ApplySyncModel
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyPricingStatus
import com.lanvinix.android.model.api.apply.ApplyStatus
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity
import com.lanvinix.android.sync.ApplySyncViewModel
import com.lanvinix.android.sync.SyncProvider
import com.lanvinix.android.widgets.NotificationView
import com.lanvinix.android.widgets.ProgressImage

class ApplyPropertyItem(context: Context) : PropertyItem<ApartmentApply>(context) {
    private var syncApply: ApplySyncViewModel? = null
    /**
     * The observer is kept so it can be removed from the old view model when the card is rebound,
     * and re-registered when the view is attached again.
     */
    private var syncObserver: Observer<ApplySyncModel?>? = null

    /**
     * This is the lifecycle owner remembered from the last setData that passed the id checks;
     * while it is null the attach and detach hooks do nothing.
     */
    var activity: FragmentActivity? = null
        set

    init {
        CardView.inflate(context, R.layout.item_property_apply, this)
        radius = resources.getDimension(R.dimen.card_corner_radius)
        cardElevation = 0f
    }

    override fun setData(property: ApartmentApply, activity: FragmentActivity, userId: Long?) {
        val userIdLocal = userId.safe()
        // A user id below 1 throws here, while an application id of 0 only returns early, so
        // callers must always pass a real user id.
        if (userIdLocal < 1) {
            throw IllegalArgumentException("Invalid userId $userIdLocal")
        }

        val applyId = property.id.safe()
        // The observer is removed and cleared before the id check. An application id of 0
        // therefore leaves the card with no live observation, and onAttachedToWindow has nothing
        // to re-register.
        syncObserver?.let { syncApply?.applySyncData?.removeObserver(it) }
        syncObserver = null
        if (applyId == 0L) return
        this.activity = activity

        syncApply = SyncProvider.getApplySyncViewModel(activity, applyId)

        // The closure captures the property passed to this call, so each emission re-renders with
        // that property plus the latest sync model; null models are skipped.
        val observer = Observer<ApplySyncModel?> {
            it?.let { syncModel ->
                updateView(property, syncModel, userIdLocal)
            }
        }
        syncObserver = observer
        syncApply?.applySyncData?.observe(activity, observer)

        setOnClickListener { context.startActivity(ApplyDetailActivity.createIntent(context, applyId)) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val observer = syncObserver ?: return
        // This re-adds the same observer with the same owner, which LiveData ignores if it is
        // still registered, so repeated attaches do not duplicate updates.
        syncApply?.applySyncData?.observe(activity ?: return, observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeObservers with the activity drops every observer that this activity registered on
        // the LiveData, not only this card's. syncObserver stays set, so a later attach subscribes
        // again.
        syncApply?.applySyncData?.removeObservers(activity ?: return)
    }

    private fun updateView(property: ApartmentApply, syncModel: ApplySyncModel, userId: Long) {
        val apartment = property.detailApartment
        val notificationsList = property.apartmentApplyNotifications

        if (apartment != null) {
            val currencySymbol = apartment.currency.toCurrencySymbol()
            // An application counts as canceled if it is declined or the sync model marks it
            // deleted. Example: an ACTIVE application with deleted true hides both offer lines and
            // shows the status description.
            val canceled = property.apartmentApplyStatus == ApplyStatus.DECLINED || syncModel.deleted == true
            findViewById<TextView>(R.id.textYourOffer).visibility = if (canceled) View.INVISIBLE else View.VISIBLE
            findViewById<TextView>(R.id.textNextOffer).visibility = if (canceled) View.INVISIBLE else View.VISIBLE
            findViewById<TextView>(R.id.textStatusDesc).visibility = if (canceled) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.textYourOffer).text = context.getString(R.string.properties_your_offer, syncModel.price.toCurrencyPrice(currencySymbol))

            // The drawable is wrapped and mutated so that tinting it does not recolor other users
            // of the same resource. It is assigned as the status background after the when,
            // untinted if no branch colored it.
            val badgeDrawable = AppCompatResources.getDrawable(context, R.drawable.badge_background)?.let { DrawableCompat.wrap(it).mutate() }
            when (property.apartmentApplyStatus) {
                ApplyStatus.WITHDRAWN -> {
                    // update color
                    badgeDrawable?.setTint(ContextCompat.getColor(context, R.color.red))

                    // update status
                    findViewById<TextView>(R.id.textStatus).setText(R.string.property_st_withdraw)

                    // update sub status
                    findViewById<TextView>(R.id.textStatusDesc).setText(R.string.properties_application_withdrawn)
                }
                ApplyStatus.DECLINED -> {
                    // update color
                    badgeDrawable?.setTint(ContextCompat.getColor(context, R.color.red))

                    // update status
                    findViewById<TextView>(R.id.textStatus).setText(R.string.property_st_declined)

                    // update sub status
                    if (property.declinedReason != null) {
                        findViewById<TextView>(R.id.textStatusDesc).text = context.getString(R.string.properties_declined_reason, property.declinedReason)
                    }
                }
                ApplyStatus.ACTIVE -> {
                    // While waiting, the next offer shows the user's own synced price. It is
                    // hidden again if any roommate has this user's id.
                    if (property.apartmentApplyWaitingFlag == true) {
                        // change status color
                        badgeDrawable?.setTint(ContextCompat.getColor(context, R.color.rusty))

                        // change status text
                        findViewById<TextView>(R.id.textStatus).setText(R.string.property_st_waiting)

                        // set next offer price
                        setupNextOfferPrice(syncModel.price, currencySymbol)

                        // hide text view next offer if exists roommate with equals whit you
                        if (property.roommateList?.any { it.user?.id == userId } == true) {
                            findViewById<TextView>(R.id.textNextOffer).visibility = View.INVISIBLE
                        }
                    } else {
                        updateStatus(badgeDrawable, property)
                    }
                }
                // INACTIVE changes neither the status text nor the badge tint, so the text left by
                // the previous binding of this card stays.
                ApplyStatus.INACTIVE -> {
                }
                else -> updateStatus(badgeDrawable, property)
            }
            findViewById<TextView>(R.id.textStatus).background = badgeDrawable

            // update header
            findViewById<TextView>(R.id.textAddressTitle).text = apartment.address?.shortAddress
            val subtitle = apartment.address?.apartmentNumber
            findViewById<TextView>(R.id.textAddressSubtitle).visibility = if (!subtitle.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
            // The unit string is formatted even when the number is null or blank; only the
            // visibility set above keeps it off screen.
            findViewById<TextView>(R.id.textAddressSubtitle).text = resources.getString(R.string.apartment_detail_unit, subtitle)

            if (apartment.apartmentPictures?.isNotEmpty() == true) {
                findViewById<ProgressImage>(R.id.imageMain).setErrorPlaceholder(R.drawable.ic_no_picture)
                findViewById<ProgressImage>(R.id.imageMain).setImageUrl(apartment.apartmentPictures!![0].imageThumbs?.apartmentSmall)
            } else {
                findViewById<ProgressImage>(R.id.imageMain).showEmptyPlaceholder()
            }
        }

        // update notification
        if (notificationsList != null) {
            // Only items whose readed is exactly false are counted, so null counts as read.
            // Example: [false, null, true, false] gives 2, and the badge shows "2".
            val readCount = notificationsList.fold(0) { acc, item ->
                if (item.readed == false) {
                    acc + 1
                } else {
                    acc
                }
            }
            findViewById<NotificationView>(R.id.notificationView).setText(readCount.toString())
        }
    }

    /**
     * The pricing status picks the color, text and reference price. HIGHEST shows
     * previousHighestPrice as the next offer, OUTBIDED and MATCHED show priceHighest, and any
     * other value leaves the views and the badge untouched.
     */
    private fun updateStatus(badgeDrawable: Drawable?, property: ApartmentApply) {
        val apartment = property.detailApartment
        if (apartment != null) {
            val currencySymbol = apartment.currency.toCurrencySymbol()
            when (property.apartmentApplyPricingStatus) {
                ApplyPricingStatus.HIGHEST -> {
                    // change status color
                    badgeDrawable?.setTint(ContextCompat.getColor(context, R.color.green))
                    // change status text
                    findViewById<TextView>(R.id.textStatus).setText(R.string.property_st_highest)
                    // set next offer price
                    setupNextOfferPrice(apartment.previousHighestPrice, currencySymbol)
                }
                ApplyPricingStatus.OUTBIDED -> {
                    // change status color
                    badgeDrawable?.setTint(ContextCompat.getColor(context, R.color.rusty))
                    // change status text
                    findViewById<TextView>(R.id.textStatus).setText(R.string.property_st_outbided)
                    // set next offer price
                    setupNextOfferPrice(apartment.priceHighest, currencySymbol)
                }
                ApplyPricingStatus.MATCHED -> {
                    // change status color
                    badgeDrawable?.setTint(ContextCompat.getColor(context, R.color.rusty))
                    // change status text
                    findViewById<TextView>(R.id.textStatus).setText(R.string.property_st_matched)
                    // set next offer price
                    setupNextOfferPrice(apartment.priceHighest, currencySymbol)
                }
                else -> {}
            }
        }
    }

    /**
     * A null price hides the next-offer line; any other price makes it visible and formats it with
     * the given currency symbol.
     */
    private fun setupNextOfferPrice(price: Int?, currency: String) {
        if (price == null) {
            findViewById<TextView>(R.id.textNextOffer).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.textNextOffer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textNextOffer).text = context.getString(R.string.properties_next_offer, price.toCurrencyPrice(currency))
        }
    }
}
