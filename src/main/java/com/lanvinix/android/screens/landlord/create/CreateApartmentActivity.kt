/*
 * Shows the listing-creation checklist for one apartment, with four steps: basic, overview, lease
 * and verify. The screen works out each step's status from the apartment that
 * CreateApartmentViewModel emits, then from that model's field errors. It shows the publish button
 * only when the first three steps are COMPLETE and VerifyLandlordViewModel's profile reports
 * verified. After a successful publish it stops watching the apartment, opens CompleteActivity for
 * a result and closes once that result returns. The back key and the close button both ask for
 * confirmation in a bottom sheet before leaving.
 */
package com.lanvinix.android.screens.landlord.create

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import com.lanvinix.android.R
import com.lanvinix.android.extention.allTrue
import com.lanvinix.android.extention.anyTrue
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragmentActivity
import com.lanvinix.android.screens.general.CompleteActivity
import com.lanvinix.android.screens.landlord.create.creation.CreateApartmentViewModel
import com.lanvinix.android.screens.landlord.create.creation.CreateApartmentViewModelFactory
import com.lanvinix.android.screens.landlord.create.creation.CreateStepsActivity
import com.lanvinix.android.screens.landlord.create.verification.VerifyLandlordViewModel
import com.lanvinix.android.screens.landlord.create.verification.VerifyStepsActivity

class CreateApartmentActivity : BaseFragmentActivity() {

    private val recyclerView: RecyclerView by bind(R.id.recycler_view)

    private val btnPublish: Button by bind(R.id.btn_publish)

    private val fabClose: FloatingActionButton by bind(R.id.fab_close)

    /**
     * Null only when the intent carries no extras at all; with extras but no id, getLong yields 0.
     */
    private val apartmentId by lazy { intent?.extras?.getLong(EXTRA_APARTMENT_ID) }

    private val isEdit by lazy { intent?.extras?.getBoolean(EXTRA_IS_EDIT, false) }

    /**
     * Keyed to this activity, so the same instance serves every observer below and the adapter's
     * click handling.
     */
    private val createViewModel by lazy {
        ViewModelProviders.of(
                this,
                CreateApartmentViewModelFactory(
                        application,
                        apartmentId.safe()
                )
        ).get(CreateApartmentViewModel::class.java)
    }

    private val verifyViewModel by lazy {
        ViewModelProviders.of(this).get(VerifyLandlordViewModel::class.java)
    }

    /**
     * Position matters: setUpCreationSteps, checkErrors and isAllComplete reach steps by index 0
     * to 3, so the order of this list must match those indexes. Only the first step starts ACTIVE.
     */
    private val steps by lazy {
        listOf(
                CreationStepItem(CreationStepItem.StepType.BASIC, CreationStepItem.StepStatus.ACTIVE),
                CreationStepItem(CreationStepItem.StepType.OVERVIEW, CreationStepItem.StepStatus.INACTIVE),
                CreationStepItem(CreationStepItem.StepType.LEASE, CreationStepItem.StepStatus.INACTIVE),
                CreationStepItem(CreationStepItem.StepType.VERIFY, CreationStepItem.StepStatus.INACTIVE)
        )
    }

    override fun onBackPressed() {
        showCloseDialog()
    }

    /**
     * Clicking the verify step always opens the verification flow. Any other step opens its editor
     * only when apartmentId is non-null; otherwise the click does nothing.
     */
    private val adapter by lazy {
        CreationStepsAdapter(steps) { item ->
            if (item.stepType == CreationStepItem.StepType.VERIFY) {
                startActivity(VerifyStepsActivity.createIntent(this))
            } else apartmentId?.let { apartmentId ->
                startActivity(
                        CreateStepsActivity.createIntent(
                                context = this,
                                stepType = item.stepType,
                                apartmentId = apartmentId
                        )
                )
            }
        }
    }

    /**
     * A null apartment asks the view model to create one instead of drawing the steps. A non-null
     * apartment recomputes every status and the publish button.
     */
    private val apartmentObserver = Observer<DetailApartment> { apartment ->
        if (apartment == null) {
            createViewModel.createNewApartment()
        } else {
            setUpCreationSteps(apartment)
            isAllComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_apartment)

        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before the observers below are registered, because their
        // callbacks redraw through it.
        recyclerView.adapter = adapter

        btnPublish.setOnClickListener {
            createViewModel.publishApartment()
        }

        fabClose.setOnClickListener {
            onBackPressed()
        }

        createViewModel.publishResult.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    // Detached first, so later apartment emissions no longer redraw the steps or
                    // call createNewApartment while the completion screen is up.
                    createViewModel.apartmentLiveData.removeObserver(apartmentObserver)
                    val completeIntent = CompleteActivity.createIntent(
                            this,
                            title = getString(R.string.create_complete_title),
                            description = getString(R.string.create_complete_desc)
                    )

                    // Request code of the completion screen; its result closes this screen
                    startActivityForResult(completeIntent, CompleteActivity.COMPLETE_REQUEST_CODE)
                }
                ResponseStatus.ERROR -> {
                    showDefaultErrorSnack()
                }
                else -> {}
            }
        })

        createViewModel.apartmentLiveData.observe(this, apartmentObserver)

        // The emitted error object is not read here. setUpCreationSteps fetches
        // errorsLiveData.value itself, so this simply redraws against the current apartment.
        // Nothing happens until an apartment has loaded.
        createViewModel.errorsLiveData.observe(this, Observer {
            createViewModel.apartmentLiveData.value?.let {
                setUpCreationSteps(it)
                isAllComplete()
            }
        })

        verifyViewModel.profileLiveData.observe(this, Observer {
            // A profile or verified flag that is null leaves the adapter untouched. Otherwise the
            // verify step is flagged as needed exactly when the landlord is not verified.
            it?.verified?.let {
                adapter.setNeedVerification(!it)
                adapter.notifyDataSetChanged()
                isAllComplete()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result from the completion screen started on publish closes this screen, whatever
            // the result code.
            CompleteActivity.COMPLETE_REQUEST_CODE -> {
                finish()
            }
        }
    }

    /**
     * Rebuilds statuses from scratch on every call. Each check looks only at its own fields and
     * only moves its own step and the next one. With basic and lease filled but no name, the
     * result is COMPLETE, ACTIVE, COMPLETE, ACTIVE. The verify step is only ever made ACTIVE or
     * INACTIVE here, never COMPLETE.
     */
    private fun setUpCreationSteps(apartment: DetailApartment) {
        if (isBasicStepComplete(apartment)) {
            steps[0].stepStatus = CreationStepItem.StepStatus.COMPLETE
            steps[1].stepStatus = CreationStepItem.StepStatus.ACTIVE
        } else {
            steps[0].stepStatus = CreationStepItem.StepStatus.ACTIVE
            steps[1].stepStatus = CreationStepItem.StepStatus.INACTIVE
        }
        if (isOverviewStepComplete(apartment)) {
            steps[1].stepStatus = CreationStepItem.StepStatus.COMPLETE
            steps[2].stepStatus = CreationStepItem.StepStatus.ACTIVE
        } else {
            // Step 1 is left as the basic check set it, either ACTIVE or INACTIVE.
            steps[2].stepStatus = CreationStepItem.StepStatus.INACTIVE
        }
        if (isLeaseStepCompete(apartment)) {
            steps[2].stepStatus = CreationStepItem.StepStatus.COMPLETE
            steps[3].stepStatus = CreationStepItem.StepStatus.ACTIVE
        } else {
            steps[3].stepStatus = CreationStepItem.StepStatus.INACTIVE
        }

        // Errors are applied after completeness, so they can override a COMPLETE status.
        createViewModel.errorsLiveData.value?.apply {
            checkErrors(this)
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Complete only when address, bedrooms, baths and space are present and type is neither null
     * nor empty.
     */
    private fun isBasicStepComplete(apartment: DetailApartment): Boolean {
        return !anyTrue(
                apartment.address == null,
                apartment.type.isNullOrEmpty(),
                apartment.bedrooms == null,
                apartment.baths == null,
                apartment.space == null
        )
    }

    private fun isOverviewStepComplete(apartment: DetailApartment): Boolean {
        return !anyTrue(apartment.name.isNullOrEmpty(), apartment.description.isNullOrEmpty())
    }

    private fun isLeaseStepCompete(apartment: DetailApartment): Boolean {
        return apartment.price != null
    }

    private fun isVerifyStepComplete(): Boolean {
        return false
    }

    /**
     * Only a COMPLETE step can turn into ERROR. An ACTIVE or INACTIVE step keeps its status even
     * when its fields have errors, and the verify step is never checked.
     */
    private fun checkErrors(errors: CreateApartmentErrors) {
        if (isBasicStepHasErrors(errors) && steps[0].stepStatus == CreationStepItem.StepStatus.COMPLETE) {
            steps[0].stepStatus = CreationStepItem.StepStatus.ERROR
        }
        if (isOverviewStepHasErrors(errors) && steps[1].stepStatus == CreationStepItem.StepStatus.COMPLETE) {
            steps[1].stepStatus = CreationStepItem.StepStatus.ERROR
        }
        if (isLeaseStepHasErrors(errors) && steps[2].stepStatus == CreationStepItem.StepStatus.COMPLETE) {
            steps[2].stepStatus = CreationStepItem.StepStatus.ERROR
        }
    }

    /**
     * Amenities errors count against the basic step, although amenities play no part in
     * isBasicStepComplete.
     */
    private fun isBasicStepHasErrors(errors: CreateApartmentErrors): Boolean {
        return anyTrue(
                errors.type?.hasError(),
                errors.bedrooms?.hasError(),
                errors.baths?.hasError(),
                errors.space?.hasError(),
                errors.amenities?.hasError()
        )
    }

    /**
     * Picture errors count against the overview step, although completeness there looks only at
     * name and description.
     */
    private fun isOverviewStepHasErrors(errors: CreateApartmentErrors): Boolean {
        return anyTrue(
                errors.apartmentPictures?.hasError(),
                errors.name?.hasError(),
                errors.description?.hasError()
        )
    }

    private fun isLeaseStepHasErrors(errors: CreateApartmentErrors): Boolean {
        return anyTrue(
                errors.available?.hasError(),
                errors.cat?.hasError(),
                errors.dog?.hasError(),
                errors.price?.hasError(),
                errors.deposit?.hasError(),
                errors.depositPet?.hasError()
        )
    }

    /**
     * A step in ERROR status fails these comparisons and hides the button just as an unfinished
     * step does. Example: COMPLETE, COMPLETE, ERROR with a verified profile gives GONE.
     */
    private fun isAllComplete() {
        // Runs after each recompute and each profile change, because both inputs can flip the
        // result.
        val isVerified = verifyViewModel.profileLiveData.value?.verified.safe()
        if (allTrue(
                        steps[0].stepStatus == CreationStepItem.StepStatus.COMPLETE,
                        steps[1].stepStatus == CreationStepItem.StepStatus.COMPLETE,
                        steps[2].stepStatus == CreationStepItem.StepStatus.COMPLETE,
                        isVerified
                )) {
            btnPublish.visibility = View.VISIBLE
        } else {
            btnPublish.visibility = View.GONE
        }
    }

    private fun showCloseDialog() {
        // A new sheet is built on each call, and nothing here prevents two sheets from opening
        // together.
        val dialog = BottomSheetDialog(this)
        // Inflated without a parent, since the dialog becomes its container through
        // setContentView.
        val closeContent = LayoutInflater.from(this).inflate(R.layout.dialog_create_apartment_close, null, false)

        dialog.setContentView(closeContent)

        // Both the close icon and "go back" only cancel the sheet, leaving the user on this
        // screen.
        closeContent.findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            dialog.cancel()
        }

        closeContent.findViewById<Button>(R.id.btn_go_back).setOnClickListener {
            dialog.cancel()
        }

        closeContent.findViewById<Button>(R.id.btn_exit).setOnClickListener {
            // Exit is the only path out of this screen besides a publish, because onBackPressed
            // always routes here.
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }

    companion object {

        private const val EXTRA_APARTMENT_ID = "com.lanvinix.android.extras.APARTMENT_ID"

        private const val EXTRA_IS_EDIT = "com.lanvinix.android.extras.IS_EDIT"

        private const val STEP_INDEX_BASIC = 0

        private const val STEP_INDEX_OVERVIEW = 1

        private const val STEP_INDEX_LEASE = 2

        private const val STEP_INDEX_VERIFY = 3

        /**
         * isEdit defaults to false when the caller leaves it out. The id is always written to the
         * extras, so apartmentId is non-null whenever this factory is used.
         */
        fun createIntent(context: Context, apartmentId: Long, isEdit: Boolean = false): Intent {
            return Intent(context, CreateApartmentActivity::class.java)
                    .putExtra(EXTRA_APARTMENT_ID, apartmentId)
                    .putExtra(EXTRA_IS_EDIT, isEdit)
        }
    }
}
