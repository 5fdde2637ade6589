/*
 * Shows the details of one apartment apply and fills in whichever action layout was inflated for
 * it. The apply id comes from the intent extra written by createIntent, and it drives a lazily
 * built view model that is handed out as the getter contract and used for deletion. For the
 * new-offer layout the rent and deposit amounts are colored by comparing the apply's offer with
 * the apartment's highest and previous highest values, a hint row shows the amount to beat, and
 * the make-offer button opens the offer fragment. The declined layout only gets the declined
 * reason.
 */
package com.lanvinix.android.screens.apply.details

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import android.view.View
import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyDetailDeclainedBinding
import com.lanvinix.android.databinding.ViewApplyDetailNewOfferBinding
import com.lanvinix.android.extention.get
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.screens.apply.offer.ApplyOfferFragment

class ApplyDetailActivity : BaseDetailActivity() {

    /**
     * Falls back to 0 when the intent has no extras or no id extra.
     */
    private val applyId: Long by lazy { intent?.extras?.getLong(EXTRA_ID) ?: 0L }
    private val viewModel: ApplyDetailViewModel by lazy {
        val factory = ApplyDetailViewModelFactory(application, applyId)
        // The apply id is used as the view model key
        ViewModelProviders.of(this, factory).get(ApplyDetailViewModel::class.java, applyId)
    }

    override fun getChildViewModel(): ApplyDetailGetterInterface = viewModel

    /**
     * Picks the binding by its generated type, so a layout with neither binding type is left
     * untouched.
     */
    override fun bindActionView(inflated: View, applyDetail: ApartmentApply) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(inflated)
        when (binding) {
            is ViewApplyDetailNewOfferBinding -> {
                bindAsNewOffer(applyDetail, binding)
            }
            is ViewApplyDetailDeclainedBinding -> {
                binding.reason = applyDetail.declinedReason
            }
            else -> {}
        }
    }

    /**
     * Everything below the button setup needs the apartment, so with no apartment only prices,
     * colors and button visibility are set.
     */
    private fun bindAsNewOffer(applyDetail: ApartmentApply, innerBinding: ViewApplyDetailNewOfferBinding) {
        val apartment = applyDetail.detailApartment
        val sign = applyDetail.detailApartment?.currency.toCurrencySymbol()
        innerBinding.rentPrice = applyDetail.price.toCurrencyPrice(sign)
        innerBinding.rentPriceColor = getPriceColor(applyDetail)
        innerBinding.securityPrice = applyDetail.deposit.toCurrencyPrice(sign)
        innerBinding.securityPriceColor = getDepositColor(applyDetail)
        // Only an explicit false hides the button; a null active flag keeps it visible. Hiding it
        // also adds bottom padding so the content does not end flush with the edge.
        innerBinding.makeOfferButton.visibility = if (applyDetail.detailApartment?.active == false) {
            val padding = resources.getDimensionPixelOffset(R.dimen.margin_large)
            innerBinding.root.setPadding(0, 0, 0, padding)
            View.GONE
        } else {
            View.VISIBLE
        }
        if (apartment != null) {
            // If the offer is below the highest offer, the highest is shown as the target;
            // otherwise the previous highest is shown as the next offer. For example, with an
            // offer of 900 and a highest of 1000, the row shows 1000 under the highest-offer
            // title.
            val nextOffer = if (applyDetail.price.safe() < apartment.priceHighest.safe()) {
                innerBinding.nextRentPrice.title = getString(R.string.apply_detail_new_offer_highest_offer)
                apartment.priceHighest
            } else {
                innerBinding.nextRentPrice.title = getString(R.string.apply_detail_new_offer_next_offer)
                apartment.previousHighestPrice
            }
            // The row is hidden when the chosen amount is null or not positive.
            innerBinding.showNextRentOffer = nextOffer != null && nextOffer > 0
            innerBinding.nextOfferPrice = nextOffer.toCurrencyPrice(sign)

            // The deposit goes through the same choice as the rent above, using the deposit
            // fields.
            val nextSecurityOffer: Int?
            if (applyDetail.deposit.safe() < apartment.depositHighest.safe()) {
                innerBinding.highestSecurityPrice.title = getString(R.string.apply_detail_new_offer_highest_offer)
                nextSecurityOffer = apartment.depositHighest
            } else {
                innerBinding.highestSecurityPrice.title = getString(R.string.apply_detail_new_offer_next_offer)
                nextSecurityOffer = apartment.previousHighestDeposit
            }
            innerBinding.showNextDepositOffer = nextSecurityOffer != null && nextSecurityOffer > 0
            innerBinding.securityHighestPrice = nextSecurityOffer.toCurrencyPrice(sign)
            innerBinding.makeOfferButton.setOnClickListener {
                val apartmentId = apartment.id
                val applyId = applyDetail.id
                // A click does nothing unless both ids are known. The apartment's listed price is
                // truncated to Int, and the apply's current offer is passed along.
                if (apartmentId != null && applyId != null) {
                    commitFragment(ApplyOfferFragment.newInstance(
                            apartmentId,
                            apartment.currency,
                            apartment.price?.toInt(),
                            apartment.deposit,
                            applyId,
                            applyDetail.price.safe(),
                            applyDetail.deposit.safe()
                    ))
                }

            }
        }
    }

    @ColorInt
    private fun getDepositColor(applyDetail: ApartmentApply): Int {
        // A missing apartment or value counts as 0, and a 0 previous highest makes the color
        // green.
        val previouseHighest = applyDetail.detailApartment?.previousHighestDeposit ?: 0
        val highest = applyDetail.detailApartment?.depositHighest ?: 0
        return getColorByParams(applyDetail.deposit ?: 0, highest, previouseHighest)
    }

    @ColorInt
    private fun getPriceColor(applyDetail: ApartmentApply): Int {
        val previouseHighest = applyDetail.detailApartment?.previousHighestPrice ?: 0
        val highest = applyDetail.detailApartment?.priceHighest ?: 0
        return getColorByParams(applyDetail.price ?: 0, highest, previouseHighest)
    }

    /**
     * With 0 as the previous highest, the result is always green. Otherwise an offer equal to both
     * values is black, and an offer below the highest is rusty. Any other offer stays green. For
     * example, price 900, highest 1000 and previous 800 give rusty. Price 1000 with highest and
     * previous both 1000 gives black. Price 1200, highest 1200 and previous 1000 give green.
     */
    @ColorInt
    private fun getColorByParams(price: Int, highestPrice: Int, previousHighestPrice: Int): Int {
        var color = R.color.green_text
        if (previousHighestPrice != 0) {
            if (price < highestPrice || price <= previousHighestPrice) {
                if (price == highestPrice && price == previousHighestPrice) {
                    color = R.color.black_text
                } else if (price < highestPrice) {
                    color = R.color.rusty_text
                }
            }
        }
        return ContextCompat.getColor(this, color)
    }

    override fun deleteApply(): LiveData<DataResult<Any>> {
        return viewModel.deleteApply()
    }

    /**
     * Deletion is allowed when the flag is false or null.
     */
    override fun canBeDeleted(applyDeleted: Boolean?) = applyDeleted != true

    companion object {
        private const val EXTRA_ID = "com.lanvinix.android.extras.ID"

        fun createIntent(context: Context, applyId: Long): Intent {
            return Intent(context, ApplyDetailActivity::class.java)
                    .putExtra(EXTRA_ID, applyId)
        }
    }
}
