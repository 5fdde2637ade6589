/*
 * Shows a rented apartment's detail screen for a landlord on top of BaseDetailActivity, hiding the
 * action area and refusing deletion. The rental id comes from an intent extra, is read lazily, and
 * is passed to the view model factory and the view model lookup. When the base class asks for the
 * action stub, the activity first waits for a non-null local profile. It then subscribes to the
 * rental's contracts and passes successful, non-null results, together with that profile, to the
 * detail container view.
 */
package com.lanvinix.android.screens.landlord.rented

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Space

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ActivityApplyDetailBinding
import com.lanvinix.android.extention.get
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.apply.details.ApplyDetailGetterInterface
import com.lanvinix.android.screens.apply.details.BaseDetailActivity
import com.lanvinix.android.screens.apply.view.ApplyDetailContainerView

class LandlordRentedApartmentActivity : BaseDetailActivity() {

    companion object {

        private const val EXTRA_RENTAL_ID = "com.lanvinix.android.extras.EXTRA_RENTAL_ID"

        fun createIntent(context: Context, rentalId: Long): Intent =
            Intent(context, LandlordRentedApartmentActivity::class.java)
                .putExtra(EXTRA_RENTAL_ID, rentalId)

        fun createIntentWithClearTask(context: Context, rentalId: Long): Intent {
            // With CLEAR_TASK and NEW_TASK together, any existing task is cleared, so this screen
            // starts a fresh task with nothing behind it.
            val intent = createIntent(context, rentalId).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            return intent
        }
    }

    private val rentalId by lazy {
        // Yields 0 when there are no extras, and Bundle.getLong also returns 0 if the key is
        // missing.
        intent?.extras?.getLong(EXTRA_RENTAL_ID) ?: 0L
    }

    private val viewModel: LandlordRentedApartmentViewModel by lazy {
        // The factory is needed because the view model's constructor takes the application and the
        // rental id.
        val model = ViewModelProviders.of(this, LandlordRentedApartmentViewModelFactory(getApplication(), rentalId))
            .get(LandlordRentedApartmentViewModel::class.java, rentalId)
        model
    }

    override fun inflateActionStub(binding: ActivityApplyDetailBinding, applyDetail: ApartmentApply?) {
        val topSpace = findViewById<Space>(R.id.topSpace)
        // Hides the top spacer, since this screen shows no action view above the details.
        topSpace.visibility = View.GONE
        // Contracts are requested once, as soon as the local profile is available
        viewModel.profile.observe(this, object : Observer<Profile> {
            override fun onChanged(profile: Profile?) {
                if (profile == null) {
                    return
                }
                // Without this, each later profile emission would add another contracts observer,
                // and each observer's read of contracts would call the repository again.
                viewModel.profile.removeObserver(this)
                // Reading contracts runs its getter, which asks the repository for this rental's
                // contracts and returns the shared LiveData.
                viewModel.contracts.observe(this@LandlordRentedApartmentActivity, Observer {
                    if (it != null && it.responseStatus == ResponseStatus.SUCCESS) {

                        // The navigation is attached only once a successful contracts result
                        // arrives.
                        findViewById<ApplyDetailContainerView>(R.id.detailContainerView)?.navigation = this@LandlordRentedApartmentActivity
                        if (it.data != null) {
                            findViewById<ApplyDetailContainerView>(R.id.detailContainerView)?.setContracts(it.data!!, profile)
                        }
                    }
                })
            }
        })
    }

    override fun deleteApply(): LiveData<DataResult<Any>>? {
        // There is no delete operation here, which matches canBeDeleted always returning false.
        return null
    }

    override fun bindActionView(inflated: View, applyDetail: ApartmentApply) {
        inflated.visibility = View.GONE
    }

    override fun getUserForContact(applyDetail: ApartmentApply): User? {
        // The first applicant is the contact; the result is null when the list is null or empty.
        return applyDetail.applicantList?.firstOrNull()?.user
    }

    override fun getChildViewModel(): ApplyDetailGetterInterface {
        return viewModel
    }

    override fun canBeDeleted(applyDeleted: Boolean?): Boolean {
        return false
    }
}
