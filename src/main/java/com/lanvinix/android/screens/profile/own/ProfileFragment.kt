/*
 * Drives the signed-in user's profile screen: it binds ProfileViewModel, VerifyPhoneViewModel and
 * FacebookConnectViewModel to the layout and turns their LiveData into dialogs, snackbars, the
 * photo, the notification badge and the toolbar save button. The view models are created before
 * the view, the observers are attached in onViewCreated against viewLifecycleOwner, and auth data
 * is refreshed when the view is built, on resume and when the page becomes visible. Edits reach
 * the view model through the ProfileNavigation callbacks and onActivityResult. Saving needs a
 * filled, verified phone, and a successful save collapses the password form.
 */
package com.lanvinix.android.screens.profile.own

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.binding.visibleOrGone
import com.lanvinix.android.databinding.FragmentProfileBinding
import com.lanvinix.android.databinding.ViewLabeledEditTextBinding
import com.lanvinix.android.databinding.ViewLoadingTextViewBinding
import com.lanvinix.android.extention.isNullOrZero
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.AppUserType
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragment
import com.lanvinix.android.screens.base.DatePickerFragment
import com.lanvinix.android.screens.main.MainActivity
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel
import com.lanvinix.android.screens.wallet.WalletFileViewModel
import com.lanvinix.android.util.BitmapUtil
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.FileUtil
import com.lanvinix.android.util.KeyboardUtil
import com.lanvinix.android.widgets.NotificationView
import com.lanvinix.android.widgets.ProgressImage
import java.io.File
import java.util.GregorianCalendar

class ProfileFragment : BaseFragment(), ProfileNavigation, StatusBarHelper {

    override val fragmentTag: String = "ProfileFragment"

    companion object {
        /**
         * Request codes passed to started screens and the date picker, matched in onActivityResult
         * to tell their results apart.
         */
        const val VERIFY_PHONE_REQUEST_CODE = 1009
        const val BIRTHDAY_REQUEST_CODE = 1010
        fun newInstance(): BaseFragment = ProfileFragment()
    }

    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Each of these three is scoped to this fragment and created on first access, which happens in
     * onCreateView when the binding receives them.
     */
    private val facebookViewModel by lazy { ViewModelProviders.of(this).get(FacebookConnectViewModel::class.java) }
    private val walletFileViewModel by lazy { ViewModelProviders.of(this).get(WalletFileViewModel::class.java) }
    private val verifyPhoneViewModel by lazy { ViewModelProviders.of(this).get(VerifyPhoneViewModel::class.java) }
    /**
     * Shared between changePhoto, which creates it, and onActivityResult, which reads its path for
     * request code 1001.
     */
    private var tempFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, not in onCreateView, so it exists before the binding and observers
        // use it.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.model = viewModel
        binding.verifyPhoneViewModel = verifyPhoneViewModel
        binding.facebookViewModel = facebookViewModel
        binding.navigation = this
        // With a lifecycle owner set, the binding's LiveData expressions update the views
        // automatically.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<MaterialButton>(R.id.facebookConnectButton).setOnClickListener { facebookViewModel.connect(this) }
        this.view!!.findViewById<MaterialButton>(R.id.facebookDisconnectButton).setOnClickListener { facebookViewModel.disconnect() }
        // Must run after the view exists, because the observers use viewLifecycleOwner and look
        // views up with view!!.
        setupLiveDataListeners(viewModel)
        verifyPhoneViewModel.updateCountrySource()
        viewModel.refreshAuthData(true)

        // Any scroll start or swipe hides the soft keyboard; the end of a scroll does nothing.
        this.view!!.findViewById<HideKeyboardScrollView>(R.id.nsvProfileRoot).scrollStateListener = object:HideKeyboardScrollView.ScrollStateListener{
            override fun onScrollStart() {
                KeyboardUtil.hideKeyboardFragment(activity)
            }

            override fun onScrollEnd() {
            }

            override fun onSwipe() {
                KeyboardUtil.hideKeyboardFragment(activity)
            }
        }

        this.view!!.findViewById<LinearLayout>(R.id.layoutSwitch).setOnClickListener {
           // The type is switched first, then MainActivity is restarted through
           // createIntentWithClean, so the app is rebuilt for the new type.
           viewModel.switchUserType()
            startActivity(MainActivity.createIntentWithClean(requireContext()))
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes with false here, while onViewCreated and setUserVisibleHint pass true; the
        // switcher label is re-read because the user type may have changed.
        viewModel.refreshAuthData(false)
        setupUserTypeSwitcher()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists; the isResumed check keeps
        // setupUserTypeSwitcher from running view!! too early.
        if (isVisibleToUser && isResumed) {
            viewModel.refreshAuthData(true)
            setupUserTypeSwitcher()
        }
    }

    private fun setupUserTypeSwitcher(){
        // Shows the switch to the other role: a TENANT sees the landlord label and every other
        // type sees the tenant label.
        val view = view!!.findViewById<TextView>(R.id.textSwitch)
        view.setText(
            if (viewModel.config.appUserType === AppUserType.TENANT)
                R.string.profile_switch_to_landlord
            else
                R.string.profile_switch_to_tenant
        )
    }

    private fun setupLiveDataListeners(viewModel: ProfileViewModel) {

        viewModel.photoLink.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A null link falls back to the placeholder drawable; otherwise the URL is loaded
                // with a circle crop.
                view!!.findViewById<ProgressImage>(R.id.ivProfilePhoto).setImageUrl(it, false, ProgressImage.Transformation.CIRCLE_CROP)
            } else {
                view!!.findViewById<ProgressImage>(R.id.ivProfilePhoto).setImageResource(R.drawable.ic_user_placeholder)
            }
        })

        facebookViewModel.connectIsLoadingData.observe(viewLifecycleOwner, Observer<DataResult<Boolean>> {
            // The overlay is visible only while the status is LOADING, so both SUCCESS and ERROR
            // hide it.
            view!!.findViewById<FrameLayout>(R.id.facebookConnectProgress).visibleOrGone = it?.responseStatus === ResponseStatus.LOADING
            if (it?.responseStatus === ResponseStatus.ERROR) {
                // The server's error body message is preferred, then the throwable's message; if
                // both are null, no dialog is shown.
                val message = it.getErrorResponse<Any>()?.error?.message
                        ?: it.throwable?.localizedMessage
                message?.let { errorMessage -> DialogUtil.showDialog(requireContext(), errorMessage) }
            }
        })

        verifyPhoneViewModel.dailyLimitError.observe(viewLifecycleOwner, Observer<String> {
            it?.let {
                DialogUtil.showDialog(requireContext(), it)
            }
        })

        viewModel.dialogTextData.observe(viewLifecycleOwner, Observer<String> {
            // Null and empty strings are ignored, so clearing the text does not open an empty
            // dialog.
            if (it?.isNotEmpty() == true) {
                DialogUtil.showDialog(requireContext(), getString(R.string.check_your_information), it)
            }
        })

        viewModel.logoutCallback.observe(viewLifecycleOwner, Observer<DataResult<Any>> {
            // After a successful logout, MainActivity is restarted with createIntentWithClean;
            // other statuses are ignored.
            if (it?.responseStatus === ResponseStatus.SUCCESS) {
                startActivity(MainActivity.createIntentWithClean(requireContext()))
            }
        })

        viewModel.profileResponseLiveData.observe(viewLifecycleOwner, Observer<DataResult<Profile>> {
            if (it != null) {
                if (it.responseStatus === ResponseStatus.ERROR) {
                    activity?.showDefaultErrorSnack()
                } else if (it.responseStatus === ResponseStatus.SUCCESS) {
                    activity?.showSnack(R.string.profile_was_saved)
                    // A successful save also closes and clears the password form.
                    cancelChangePassword()
                }
            }
        })

        viewModel.birthdayTimestamp.observe(viewLifecycleOwner, Observer {
            // The listener is rebuilt on each change so the picker opens at the latest birthday.
            setupBirthdayClickListener(binding.tvBirthday, it)
        })

        viewModel.getNotificationCounters().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A TENANT sums the homeowner counters, a LANDLORD sums the tenant counters, and
                // any other type shows 0; for example, 2 messages plus 3 properties gives a badge
                // of "5".
                val total = when(viewModel.config.appUserType){
                    AppUserType.TENANT -> it.messagesHomeowner.safe() + it.propertiesHomeowner.safe()
                    AppUserType.LANDLORD -> it.messagesTenant.safe() + it.propertiesTenant.safe()
                    else -> 0
                }

                // When isNullOrZero holds, the badge text is empty rather than "0".
                view!!.findViewById<NotificationView>(R.id.notificationView).setText(if (total.isNullOrZero()) "" else total.toString())
            }
        })

        // Called from here so the toolbar and save button are set up once per view, after the
        // observers.
        setupToolbar()
        addSaveBtnOnToolbar()
    }

    private fun setupBirthdayClickListener(view: ViewLabeledEditTextBinding?, birthdayTimestamp: Long?){
        if (view != null){
            val calendarMin = GregorianCalendar.getInstance()
            // Calendar months start at 0, so this is 1 January 1900 at the current time of day;
            // the maximum date below is now.
            calendarMin.set(1900, 0, 1)
            val minDate = calendarMin.timeInMillis
            val calendarMax = GregorianCalendar.getInstance()
            val maxDate = calendarMax.timeInMillis

            // With focus and long press turned off, the field opens only the date picker and never
            // the keyboard.
            view.editText.isFocusable = false
            view.editText.isLongClickable = false
            view.editText.setOnClickListener {
                // Without a birthday, the picker starts one second before now, which stays inside
                // the maximum date.
                val fragment = DatePickerFragment.newInstance(birthdayTimestamp ?: System.currentTimeMillis() - 1000, minDate, maxDate)
                // The target fragment makes the picker's result come back to onActivityResult with
                // BIRTHDAY_REQUEST_CODE.
                fragment.setTargetFragment(this, BIRTHDAY_REQUEST_CODE)
                fragment.show(fragmentManager, DatePickerFragment::class.simpleName)
            }
        }
    }

    private fun setupToolbar() {
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_bold)

        binding.appbar.toolbarCollapsing.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appbar.toolbarCollapsing.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
        binding.appbar.toolbarCollapsing.toolbar.title = getString(R.string.profile_title)
    }

    private fun addSaveBtnOnToolbar() {
        val saveBtnBinding = ViewLoadingTextViewBinding.inflate(layoutInflater)
        saveBtnBinding.onClick = View.OnClickListener { saveChanges() }
        saveBtnBinding.text = getString(R.string.save)
        val params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.END
        params.setMarginEnd(resources.getDimensionPixelSize(R.dimen.margin_medium))
        saveBtnBinding.root.layoutParams = params

        // Index 1 places the button after the toolbar's first child; END gravity puts it at the
        // trailing edge.
        binding.appbar.toolbarCollapsing.toolbar?.addView(saveBtnBinding.root, 1)

        // The save button shows its progress state while loadingInProgress is true; null values
        // are skipped.
        viewModel.loadingInProgress.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                saveBtnBinding.inProgress = it
            }
        })
    }

    override fun saveChanges() {
        KeyboardUtil.hideKeyboardFragment(activity)
        // Nothing is saved unless the phone is filled and verified.
        if (verifyPhoneViewModel.isFilledAndVerified()) {
           binding.model?.saveEditedProfile()
        }
    }

    override fun changePhoto() {
        tempFile = FileUtil.createTempFile(requireContext(), FileUtil.FileType.JPEG)
        // If no temp file could be created, the photo action sheet is not shown.
        tempFile?.let { DialogUtil.showChoosePhotoActionSheet(requireContext(), this, it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the Facebook view model, before the RESULT_OK check, so it
        // also sees cancelled results.
        facebookViewModel.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 1001 reads the image from the temp file; 1002 reads it from the
                // returned intent's data URI. Either way, the prepared path updates both the
                // displayed photo and photoPath.
                1001 -> BitmapUtil.preparePhotoPath(requireContext(), tempFile?.absolutePath) {
                    viewModel.photoLink.value = it
                    setPhotoPathToViewModel(it)
                }
                1002 -> BitmapUtil.preparePhotoPath(requireContext(), data?.data.toString()) {
                    viewModel.photoLink.value = it
                    setPhotoPathToViewModel(it)
                }
                VERIFY_PHONE_REQUEST_CODE -> {
                    // After phone verification, the old number is reset and the profile is saved
                    // at once.
                    viewModel.resetOldPhoneNumber()
                    viewModel.saveEditedProfile()
                }
                BIRTHDAY_REQUEST_CODE -> {
                    // A null intent gives a null timestamp and the update is skipped; a missing
                    // extra gives 0.
                    val timestamp = data?.getLongExtra("DEFAULT_TIMESTAMP", 0)
                    if (timestamp != null) {
                        (viewModel.birthdayTimestamp as MutableLiveData<Long>).value = timestamp
                        // Both the LiveData and the month, day and year fields are updated, so the
                        // picker listener and the form stay in step.
                        viewModel.fillMonthDayYear(timestamp)
                    }
                }
            }
        }
    }

    private fun setPhotoPathToViewModel(path: String) {
        viewModel.photoPath = path
    }

    override fun changePassword() {
        binding.tvChangePassword.visibility = View.GONE
        binding.llChangePasswordContainer.visibility = View.VISIBLE
        // The flag tells the view model whether the password fields are in use.
        viewModel.wasPasswordContainerOpened = true
    }

    override fun cancelChangePassword() {
        binding.tvChangePassword.visibility = View.VISIBLE
        binding.llChangePasswordContainer.visibility = View.GONE
        viewModel.wasPasswordContainerOpened = false
        // The LiveData and the edit texts are cleared separately, so neither a stale value nor
        // stale text survives.
        viewModel.newPass.value = ""
        viewModel.oldPass.value = ""
        viewModel.confirmPass.value = ""
        binding.tvEnterNewPassword.editText.setText(null)
        binding.tvEnterOldPassword.editText.setText(null)
        binding.tvConfirmNewPassword.editText.setText(null)
    }

    override fun logout() {
        // The view model's logout runs only from the confirm button; the logoutCallback observer
        // then restarts the app.
        DialogUtil.showDialog(requireContext(), R.string.msg_logout_title, R.string.msg_logout_desc, R.string.action_logout, R.string.action_cancel, DialogInterface.OnClickListener { dialog, which -> binding.model?.logout() })
    }


    override fun getStatusBarColor(): Int {
        // Paired with dark status bar icons, because isStatusBarIconsWhite returns false.
        return R.color.primary
    }

    override fun isStatusBarIconsWhite(): Boolean {
        return false
    }
}
