/*
 * Lists one apartment's applications from a paged list and adds one fixed spacer row after them.
 * getItemCount and getItemViewType together make every position past the paged count the spacer,
 * and onCreateViewHolder turns the view type ordinal back into a ViewType. onBindViewHolder fills
 * only applicant rows, taking the apartment's price and currency and each application's sync model
 * from the view model.
 */
package com.lanvinix.android.screens.landlord.apartment

import android.arch.paging.PagedListAdapter
import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apply.LandlordApartmentApply
import com.lanvinix.android.screens.landlord.apartment.view.LandlordApplicantItemView
import com.lanvinix.android.screens.landlord.apply.LandlordApplicantActivity
import com.lanvinix.android.util.IdentifiableDiffUtil

class LandlordApartmentAdapter(
        val activity: FragmentActivity,
        private val landlordApartmentViewModel: LandlordApartmentViewModel,
        price: Int?,
        currencyCymbol: String
) : PagedListAdapter<LandlordApartmentApply, LandlordApartmentAdapter.LandLordApartmentHolder>(IdentifiableDiffUtil<LandlordApartmentApply>()) {

    private val layoutInflater = LayoutInflater.from(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandLordApartmentHolder {
        // Any ordinal other than USER_VIEW becomes the spacer.
        val type = if (viewType == ViewType.USER_VIEW.ordinal) ViewType.USER_VIEW else ViewType.BOTTOM_SPACE
        return LandLordApartmentHolder(
                layoutInflater.inflate(type.layoutRes, parent, false),
                type
        )
    }

    // One extra item for the bottom space
    override fun getItemCount(): Int {
        return super.getItemCount() + BOTTOM_STATIC_COUNT
    }

    override fun onBindViewHolder(holder: LandLordApartmentHolder, position: Int) {
        if (getItemViewType(position) == ViewType.USER_VIEW.ordinal) {
            // getItem can return null for a paged placeholder, and such a row is left unbound.
            val item = getItem(position)
            item?.let {
                holder.applicantItemView?.setOnClickListener {
                    // A tap opens the applicant screen for this application's id; without an id
                    // the tap does nothing.
                    item.id?.let {
                        activity.startActivity(
                                LandlordApplicantActivity.createIntent(activity, it))
                    }
                }

                // Price and currency are read from the view model's current apartment detail on
                // each bind, so the value must be a DetailApartment or null for the casts to
                // succeed.
                holder.applicantItemView?.setUser(
                        item,
                        (landlordApartmentViewModel.apartmentDetail.value as DetailApartment?)?.price.safe().toInt(),
                        (landlordApartmentViewModel.apartmentDetail.value as DetailApartment?)?.currency.toCurrencySymbol()
                )

                item.id?.let {
                    holder.applicantItemView?.subscribeToApplyChanges(
                            activity,
                            landlordApartmentViewModel.getApplySyncModel(it))
                }

            }
        }
    }

    /**
     * With 10 loaded applicants, positions 0 to 9 are USER_VIEW, and position 10, the extra
     * counted item, is BOTTOM_SPACE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) {
            ViewType.USER_VIEW.ordinal
        } else {
            ViewType.BOTTOM_SPACE.ordinal
        }
    }

    class LandLordApartmentHolder(
            val view: View,
            val viewType: ViewType
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Only applicant rows cast their root view, so the applicant layout's root must be a
         * LandlordApplicantItemView; spacer rows get null.
         */
        val applicantItemView: LandlordApplicantItemView? by lazy {
            if (viewType == ViewType.USER_VIEW) {
                view as LandlordApplicantItemView
            } else null
        }

    }

    /**
     * The ordinal of each entry serves as the view type number, and layoutRes is the layout
     * inflated for it.
     */
    enum class ViewType(@LayoutRes val layoutRes: Int) {
        USER_VIEW(R.layout.item_landlord_applicant),
        BOTTOM_SPACE(R.layout.view_landlord_applicant_space)
    }

    companion object {
        private const val BOTTOM_STATIC_COUNT = 1
    }
}
