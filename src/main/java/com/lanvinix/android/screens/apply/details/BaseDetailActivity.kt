/*
 * Shows the details of one apartment application. A progress layout is shown first while the view
 * model supplied by the subclass is observed. On success the screen switches to the detail layout,
 * fills in the toolbar and inflates an action panel chosen by the application's state. On error it
 * shows a snackbar, logs the exception and closes. A "more" menu opens a bottom sheet for viewing
 * the property or withdrawing the application, and navigation callbacks push or pop fragments for
 * maintenance, submission and file downloads. The options menu and the loaded result can arrive in
 * either order, so both paths call setItemMoreVisibility.
 */
package com.lanvinix.android.screens.apply.details

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.crashlytics.android.Crashlytics
import com.lanvinix.android.R
import com.lanvinix.android.databinding.ActivityApplyDetailBinding
import com.lanvinix.android.extention.openFileChooser
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.showErrorSnackBar
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.LocalIngoingDocument
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseActivity
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.screens.apply.ApplyNavigation
import com.lanvinix.android.screens.apply.maintenance.MaintenanceFragment
import com.lanvinix.android.screens.apply.maintenance.MaintenanceNavigation
import com.lanvinix.android.screens.apply.submited.FragmentApplySubmitted
import com.lanvinix.android.util.DialogUtil

import java.io.File

abstract class BaseDetailActivity : BaseActivity(), ApplyNavigation, MaintenanceNavigation, FileDownloadingNavigation {
    abstract fun getChildViewModel(): ApplyDetailGetterInterface

    /**
     * Lazy, so the abstract getChildViewModel is first called from onCreate rather than while the
     * base class is being constructed.
     */
    private val viewModel: ApplyDetailGetterInterface by lazy { getChildViewModel() }
    private var apartmentId: Long? = null
    private var applyId: Long? = null
    private var applyDeleted: Boolean? = null
    private var apartmentDeleted: Boolean? = null
    /**
     * Set when the action panel shows a deleted or declined application, or once a withdrawal
     * starts, and reset only when the withdrawal fails. While true, the withdraw entry is left out
     * of the bottom sheet.
     */
    private var alreadyDeleted = false
    private var menu: Menu? = null
    private var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The progress layout stays until the first SUCCESS result replaces it with the data-bound
        // detail layout.
        setContentView(R.layout.view_progress_bar)
        viewModel.getApply().observe(this, Observer { result ->
            if (result?.responseStatus == ResponseStatus.SUCCESS) {
                val binding = DataBindingUtil.setContentView<ActivityApplyDetailBinding>(this, R.layout.activity_apply_detail)
                binding.navigation = this

                val toolbar = binding.appbar.toolbar
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

                result.data?.let { data ->
                    apartmentId = data.apartmentId
                    applyId = data.id
                    applyDeleted = data.deleted
                    address = data.detailApartment?.address?.toFullText(this)
                    apartmentDeleted = data.detailApartment?.deleted
                    data.detailApartment?.address?.let {
                        title = it.getTextWithoutUnit(this)
                        toolbar?.subtitle = it.getUnitText(this)
                    }
                    // menu is still null if the options menu has not been created yet. In that
                    // case the call does nothing, and onCreateOptionsMenu applies the same rule
                    // later.
                    setItemMoreVisibility(!apartmentDeleted.safe())
                    inflateActionStub(binding, data)
                    binding.detailContainerView.navigation = this
                    binding.detailContainerView.setApplyDetail(data, getUserForContact(data), viewModel.getCurrentUserId(), viewModel.isCurrentUserTenant())
                }
            } else if (result?.responseStatus == ResponseStatus.ERROR) {
                // An error closes the screen, so only a successful load leaves the user on it.
                showErrorSnackBar(result)
                Crashlytics.logException(result.throwable)
                finish()
            }
        })
    }

    /**
     * By default the contact is the apartment's user; subclasses may override this to choose
     * someone else.
     */
    protected open fun getUserForContact(applyDetail: ApartmentApply): User? = applyDetail.detailApartment?.user

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.more, menu)
        this.menu = menu

        // Covers the case where the result arrived before the menu existed, so the item's
        // visibility still follows apartmentDeleted.
        setItemMoreVisibility(!apartmentDeleted.safe())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_more -> {
                showActionMenu()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setItemMoreVisibility(visible: Boolean) {
        menu?.findItem(R.id.action_more)?.isVisible = visible
    }

    protected open fun inflateActionStub(binding: ActivityApplyDetailBinding, applyDetail: ApartmentApply?) {
        // A ViewStub can be inflated only once, so this guard keeps a second call on the same
        // binding from inflating it again.
        if (!binding.offerStub.isInflated) {
            // The listener is registered before inflate() so that bindActionView receives the
            // inflated view. The parameter is copied to a local val so the null check smart-casts.
            binding.offerStub.setOnInflateListener { _, inflated ->
                val apply = applyDetail
                if (inflated != null && apply != null) {
                    bindActionView(inflated, apply)
                }
            }
            when {
                // The branches are checked in order. For example, an application that is both
                // accepted and deleted gets the e-sign layout, and alreadyDeleted stays false.
                applyDetail?.accepted.safe() || applyDetail?.rented.safe() -> binding.offerStub.viewStub?.layoutResource = R.layout.view_apply_detail_e_sign_documents
                applyDetail?.deleted.safe() -> {
                    binding.offerStub.viewStub?.layoutResource = R.layout.view_apply_detail_deleted
                    alreadyDeleted = true
                }
                applyDetail?.declined.safe() -> {
                    binding.offerStub.viewStub?.layoutResource = R.layout.view_apply_detail_declained
                    alreadyDeleted = true
                }
                else -> binding.offerStub.viewStub?.layoutResource = R.layout.view_apply_detail_new_offer
            }
            binding.offerStub.viewStub?.inflate()
        }
    }

    abstract fun bindActionView(inflated: View, applyDetail: ApartmentApply)

    private fun showActionMenu() {
        val menuBuilder = BottomSheetDialog(this)

        val list = mutableListOf<BottomSheetDialogItem>()
        // A null apartmentDeleted is not true, so the view-property entry is still offered.
        if (apartmentDeleted != true) {
            list += BottomSheetDialogItem(getString(R.string.apply_detail_title_view_property), Runnable {
                startActivity(ApartmentDetailActivity.createIntent(this, apartmentId.safe()))
            })
        }
        // Withdraw is offered only when the subclass allows deletion and the application is not
        // already deleted, declined or being withdrawn.
        if (canBeDeleted(applyDeleted).and(!alreadyDeleted)) {
            list += BottomSheetDialogItem(getString(R.string.apply_detail_title_withdraw), Runnable {
                DialogUtil.showDialog(this,
                        titleId = null,
                        messageId = R.string.msg_application_withdrawn_desc,
                        textPositiveId = R.string.action_withdrawn,
                        textNegativeId = R.string.action_cancel,
                        positiveListener = DialogInterface.OnClickListener { _, _ -> run {
                            // If deleteApply returns null, nothing is observed, but alreadyDeleted
                            // is still set, which hides the withdraw entry.
                            val data = deleteApply()
                            // Set before the request completes, so reopening the menu mid-request
                            // does not offer withdraw a second time.
                            alreadyDeleted = true
                            data?.removeObservers(this)
                            data?.observe(this, Observer { result ->
                                if (result?.responseStatus == ResponseStatus.SUCCESS) {
                                    markAsDeleted()
                                } else if (result?.responseStatus == ResponseStatus.ERROR) {
                                    showErrorSnackBar(result)
                                    // Restoring the flag makes the withdraw entry available again,
                                    // so the user can retry.
                                    alreadyDeleted = false
                                }
                            })
                        }
                    })
            })
        }
        // Cancel is always added last, so it is always the bottom entry.
        list += BottomSheetDialogItem(getString(R.string.action_cancel), Runnable { menuBuilder.cancel() })

        menuBuilder.show(*list.toTypedArray())
    }

    internal fun markAsDeleted() {
        // Replaces whatever action panel the stub produced with the deleted layout, inside the
        // same card.
        findViewById<CardView>(R.id.actionCardView).removeAllViews()
        LayoutInflater.from(this).inflate(R.layout.view_apply_detail_deleted, findViewById<CardView>(R.id.actionCardView), true)
    }

    abstract fun canBeDeleted(applyDeleted: Boolean?): Boolean

    abstract fun deleteApply(): LiveData<DataResult<Any>>?

    override fun closeFragment() {
        popFragment()
    }


    override fun showStepTwo(apply: ApartmentApply) {
        // address is set only when the apply result loads, so it is null if this is called
        // earlier.
        replaceFragmentAndClearStack(FragmentApplySubmitted.newInstance(address))
    }

    override fun showLastStep() {
    }

    override fun sendInviteToLandLord() {
    }

    override fun close() {
        popFragment()
    }

    override fun downloadAndOpenFile(documentId: Long, type: LocalIngoingDocument.Type, fileName: String, updatedAt: Long?) {
        // The downloading fragment is pushed on top; when the file is ready it reports back
        // through openFile.
        commitFragment(FileDownloadingFragment.newInstance(documentId, type, fileName, updatedAt))
    }

    override fun openFile(localPath: String?) {
        popFragment()
        // The file chooser is opened 500 ms after the fragment pop, posted on the action card.
        // localPath must be non-null, because !! throws otherwise.
        findViewById<CardView>(R.id.actionCardView).postDelayed({ openFileChooser(File(localPath!!), R.string.application_not_found)}, 500)
    }
    override fun submittedApplyDoneClicked() {
        finish()
    }

    /**
     * The upload callbacks required by the navigation interface do nothing on this screen.
     */
    override fun startUploading(applySessionId: String) {}
    override fun stopUploading() {}

    override fun openMaintenance(apartmentId: Long, applyId: Long) {
        commitFragment(MaintenanceFragment.newInstance(apartmentId, applyId))
    }
}
