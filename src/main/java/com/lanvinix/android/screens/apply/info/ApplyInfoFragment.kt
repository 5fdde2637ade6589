/*
 * Runs the offer step of an apartment application: it shows the data-bound form, checks that the
 * phone is verified, collects documents and a move-in date, and submits. Setup arguments reach the
 * view models through the lazy properties, and the screen reacts to LiveData events from
 * ApplyInfoViewModel by opening bottom sheets, scrolling to errors or moving on to the next step.
 * A picked or captured file comes back through onActivityResult, is added through the view model,
 * and the first non-null value of the returned LiveData tells the activity to start uploading. The
 * camera counter and tempFile carry state from the menu choice to the result callback.
 */
package com.lanvinix.android.screens.apply.info

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentApplyInfoBinding
import com.lanvinix.android.extention.addOneDay
import com.lanvinix.android.extention.openFileChooser
import com.lanvinix.android.extention.scrollToView
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.apply.LocalFileItem
import com.lanvinix.android.model.api.apply.LocalFileItemStatus
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.screens.apply.ApplyNavigation
import com.lanvinix.android.screens.base.DatePickerFragment
import com.lanvinix.android.screens.profile.own.HideKeyboardScrollView
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.FileUtil
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.util.KeyboardUtil
import com.lanvinix.android.widgets.labeled.LabeledEditText
import kotlinx.android.synthetic.main.fragment_apply_info.*
import java.io.File
import java.util.Date
import java.util.GregorianCalendar

class ApplyInfoFragment : Fragment(), DatePickerHelper {

    companion object {
        private const val ARGUMENT_ID = "ID"
        private const val ARGUMENT_APARTMENT_ID = "APARTMENT_ID"
        private const val ARGUMENT_CURRENCY = "CURRENCY"
        private const val ARGUMENT_PET_DEPOSIT = "PET_DEPOSIT"
        private const val ARGUMENT_COUNTRY_SETTINGS = "COUNTRY_SETTINGS"
        /**
         * Request code that routes the date picker's result back to onActivityResult; it differs
         * from the three document codes 2311 to 2313.
         */
        private const val MOVE_IN_DATE_REQUEST_CODE = 3234

        /**
         * A null petDeposit or countrySettings is not put in the bundle at all, so the code that
         * reads them must handle a missing key.
         */
        fun newInstance(
                apartmentId: Long,
                applySessionId: String,
                currency: String?,
                petDeposit: Int?,
                countrySettings: CountrySettings?
        ): ApplyInfoFragment {
            val fragment = ApplyInfoFragment()
            fragment.arguments = Bundle().apply {
                putString(ARGUMENT_ID, applySessionId)
                putLong(ARGUMENT_APARTMENT_ID, apartmentId)
                putString(ARGUMENT_CURRENCY, currency)
                petDeposit?.let { putInt(ARGUMENT_PET_DEPOSIT, it) }
                countrySettings?.let { putParcelable(ARGUMENT_COUNTRY_SETTINGS, it) }
            }
            return fragment
        }
    }

    /**
     * Falls back to an empty string when there are no arguments or the key is missing.
     */
    private val applySessionId by lazy {
        arguments?.getString(ARGUMENT_ID).orEmpty()
    }

    /**
     * Scoped to the activity, so the factory's values only matter when the activity has no
     * instance yet; countrySettings is still written onto the shared instance each time this lazy
     * runs. Without arguments, apartmentId is 0.
     */
    internal val viewModel by lazy {
        val apartmentId = arguments?.getLong(ARGUMENT_APARTMENT_ID) ?: 0L
        val currency = arguments?.getString(ARGUMENT_CURRENCY)
        val countrySettings = arguments?.getParcelable<CountrySettings>(ARGUMENT_COUNTRY_SETTINGS)
        val application = requireActivity().application
        val applySessionId = applySessionId
        ViewModelProviders.of(requireActivity(), ApplyInfoViewModelFactory(application, applySessionId, apartmentId, currency.toCurrencySymbol()))
                .get(ApplyInfoViewModel::class.java).apply {
                    this.countrySettings = countrySettings
                }
    }

    /**
     * Scoped to this fragment, unlike viewModel, so its state does not outlive the fragment.
     */
    internal val verifyPhoneViewModel by lazy { ViewModelProviders.of(this).get(VerifyPhoneViewModel::class.java) }

    private lateinit var activityNavigation: ApplyNavigation

    private var petDepositText: String? = null

    private lateinit var binding: FragmentApplyInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws ClassCastException unless the host activity implements ApplyNavigation.
        activityNavigation = requireActivity() as ApplyNavigation
        // Computed here, before onViewCreated, so the binding can receive it.
        petDepositText = getPetDepositText()

        binding = FragmentApplyInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.petDepositText = petDepositText

        // The binding needs a lifecycle owner so that LiveData used in the layout updates the
        // views.
        binding.setLifecycleOwner(this)
        binding.verifyPhoneViewModel = verifyPhoneViewModel

        binding.setLifecycleOwner(this as LifecycleOwner)
        binding.datePickerHelper = this

        // Submission is blocked until the phone is filled and verified. When submitApply returns
        // false, the field search runs 100 ms later, after submitApply has had a chance to set
        // error states, and then scrolls to and focuses the first field in error.
        binding.onNextClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                if (verifyPhoneViewModel.isFilledAndVerified()) {
                    if (!viewModel.submitApply()) {
                        view.postDelayed({
                            findFirstErrorView(view)?.let {
                                scrollView.scrollToView(it)
                                it.requestEditFocus()
                            }
                        }, 100)
                    }
                } else {
                    scrollView.scrollToView(verifyPhoneView)
                }
            }
        }

        // Hides the keyboard on a swipe and at the start of a scroll; the end of a scroll does
        // nothing.
        scrollView.scrollStateListener = object : HideKeyboardScrollView.ScrollStateListener {
            override fun onSwipe() {
                KeyboardUtil.hideKeyboardFragment(activity)
            }

            override fun onScrollStart() {
                KeyboardUtil.hideKeyboardFragment(activity)
            }

            override fun onScrollEnd() {
            }
        }

        binding.appbar.toolbar.apply {
            title = resources.getString(R.string.application_title)
            subtitle = resources.getString(R.string.application_step_2_2_your_offer)
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
            setNavigationOnClickListener{ activityNavigation.closeFragment() }
        }

        // Opens an email screen only when the email LiveData holds a value.
        binding.emailValue.setOnClickListener {
            viewModel.email.value?.let { emailAddress ->
                IntentUtils.openEmailScreen(requireContext(), emailAddress)
            }
        }

        nextButton.setBackgroundResource(R.drawable.button_background_purple)

        // Observed with viewLifecycleOwner, so these handlers stop when the view is destroyed and
        // are attached again for a new view.
        viewModel.requestFileAdding.observe(viewLifecycleOwner, Observer {
            addFile()
        })

        viewModel.requestFileMenu.observe(viewLifecycleOwner, Observer { localFileItem ->
            localFileItem?.let {
                showFileBottomSheetDialog(it)
            }
        })

        viewModel.documentsError.observe(viewLifecycleOwner, Observer {
            // A false or null value does nothing; only true scrolls to the documents section.
            if (it == true) {
                scrollView.scrollToView(applyInfoDocumentsAdding)
            }
        })

        viewModel.allSubmitSuccessful.observe(viewLifecycleOwner, Observer {
            // Any non-null value moves on to the last step.
            it?.let {
                activityNavigation.showLastStep()
            }
        })

        viewModel.snackError.observe(viewLifecycleOwner, Observer {
            it?.let { requireActivity().showSnack(it) }
        })

        verifyPhoneViewModel.dailyLimitError.observe(viewLifecycleOwner, Observer {
            it?.let { DialogUtil.showDialog(requireContext(), it) }
        })

        verifyPhoneViewModel.updateCountrySource()
    }

    /**
     * Depth-first search in child order that does not look inside a LabeledEditText. For a group
     * [A valid, group [B in error], C in error] it returns B.
     */
    internal fun findFirstErrorView(view: View): LabeledEditText? {
        if (view is LabeledEditText) {
            if (view.isInErrorState) {
                return view
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val firstErrorView = findFirstErrorView(view.getChildAt(i))
                if (firstErrorView != null) {
                    return firstErrorView
                }
            }
        }
        return null
    }

    /**
     * Numbers camera file names. It goes up only after a capture returns RESULT_OK, so a cancelled
     * capture reuses the same number.
     */
    private var cameraFileCount = 1

    /**
     * Holds the camera output file from the menu choice until onActivityResult reads its path.
     */
    private var tempFile: File? = null

    /**
     * Offers camera, gallery, file chooser and cancel. Each source reports back through its own
     * request code.
     */
    private fun addFile() {
        val dialog = BottomSheetDialog(requireContext())

        val items = arrayOf(
                BottomSheetDialogItem(getString(R.string.action_take_photo), Runnable {
                    val file = FileUtil.createTempFile(requireContext(), FileUtil.FileType.JPEG, getString(R.string.apply_add_documents_camera_file_name, cameraFileCount))
                    tempFile = file
                    IntentUtils.openCameraScreen(this, file, takePictureCode)
                }),
                BottomSheetDialogItem(getString(R.string.action_select_from_gallery), Runnable { IntentUtils.openGalleryScreen(this, openGalleryCode) }),
                BottomSheetDialogItem(getString(R.string.action_insert_from_drive), Runnable { IntentUtils.openFileChooserScreen(this, openFileCode) }),
                BottomSheetDialogItem(getString(R.string.action_cancel), Runnable { dialog.cancel() })
        )

        dialog.show(*items)
    }

    private fun showFileBottomSheetDialog(item: LocalFileItem) {
        val dialog = BottomSheetDialog(requireContext())
        // LOADED offers view and delete, LOADING offers delete only, FAILED offers retry and
        // delete, and any other status shows nothing.
        when (item.fileItemStatus) {
            LocalFileItemStatus.LOADED -> uploadedFileDialog(dialog, item, true)
            LocalFileItemStatus.LOADING -> uploadedFileDialog(dialog, item)
            LocalFileItemStatus.FAILED -> retryFailedDialog(dialog, item)
            else -> {}
        }
    }

    private fun retryFailedDialog(bottomSheetDialog: BottomSheetDialog, item: LocalFileItem) {
        val items = arrayOf(
                BottomSheetDialogItem(getString(R.string.action_retry), Runnable {
                    // Retry and delete both return LiveData, and the upload service is started
                    // once it emits.
                    val localFileData = viewModel.retryUpload(item)
                    startServiceOnCallback(localFileData)
                }),
                BottomSheetDialogItem(getString(R.string.action_delete), Runnable {
                    val localFileData = viewModel.removeLocalFile(item)
                    startServiceOnCallback(localFileData)
                }),
                BottomSheetDialogItem(getString(R.string.action_cancel), Runnable { bottomSheetDialog.cancel() })
        )
        bottomSheetDialog.show(*items)
    }

    /**
     * canPreview is true only for LOADED items, since only then is there a local file to open.
     */
    private fun uploadedFileDialog(bottomSheetDialog: BottomSheetDialog, item: LocalFileItem, canPreview: Boolean = false) {
        val items = arrayListOf(
                BottomSheetDialogItem(getString(R.string.action_delete), Runnable {
                    val localFileData = viewModel.removeLocalFile(item)
                    startServiceOnCallback(localFileData)
                }),
                BottomSheetDialogItem(getString(R.string.action_cancel), Runnable { bottomSheetDialog.cancel() })
        )
        if (canPreview) {
            // Inserted at index 0 so that View is the first entry.
            items.add(0, BottomSheetDialogItem(getString(R.string.action_view), Runnable {
                activity?.openFileChooser(File(item.localPath), R.string.application_not_found)
            }))
        }
        bottomSheetDialog.show(*items.toTypedArray())
    }

    private val takePictureCode = 2311
    private val openGalleryCode = 2312
    private val openFileCode = 2313

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, including cancelled captures.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                takePictureCode -> {
                    // The camera intent returns no URI here, so the path comes from tempFile.
                    cameraFileCount++
                    createAndUploadFile(tempFile?.absolutePath)
                }
                openGalleryCode -> {
                    // Gallery and file picks pass their content URI as a string, not a file path.
                    createAndUploadFile(data?.data?.toString())
                }
                openFileCode -> {
                    createAndUploadFile(data?.data?.toString())
                }
                MOVE_IN_DATE_REQUEST_CODE -> {
                    // A missing extra gives 0, and a null Intent gives a null timestamp.
                    val timestamp = data?.getLongExtra("DEFAULT_TIMESTAMP", 0)
                    viewModel.moveInDate.value = timestamp.toDateStr(DatePattern.DATE)
                }
            }
        }
    }

    /**
     * Shows DatePickerFragment starting at defaultValue, or at the current time when none is
     * given, and passes tomorrow's timestamp as its second argument. The target fragment link
     * sends the chosen date back to onActivityResult under MOVE_IN_DATE_REQUEST_CODE.
     */
    override fun callDatePicker(defaultValue: Long?, maxValue: Int) {
        val tomorrow = GregorianCalendar.getInstance().timeInMillis.addOneDay()
        val dialog = DatePickerFragment.newInstance(defaultValue ?: Date().time, tomorrow)
        dialog.setTargetFragment(this, MOVE_IN_DATE_REQUEST_CODE)
        dialog.show(fragmentManager, DatePickerFragment::class.simpleName)
    }

    private fun getPetDepositText(): String? {
        // getInt returns 0 for a missing key, so no deposit gives null. For 500 with a currency
        // string, the text uses the currency symbol and 500.
        val petDepositPrice = arguments?.getInt(ARGUMENT_PET_DEPOSIT) ?: 0
        val currency = arguments?.getString(ARGUMENT_CURRENCY)
        return if (petDepositPrice > 0) {
            getString(R.string.apply_pet_deposit_text, currency.toCurrencySymbol(), petDepositPrice)
        } else {
            null
        }
    }

    private fun createAndUploadFile(filePath: String?) {
        // A null or empty path, for example a pick with no data, adds nothing.
        if (!filePath.isNullOrEmpty()) {
            val fileName = FileUtil.getFileName(requireContext(), filePath)
            startServiceOnCallback(viewModel.addFile(fileName, filePath))
        }
    }

    /**
     * Observes with the activity as owner so the callback can still fire after this fragment's
     * view is gone. Null values are skipped, and the observer removes itself on the first non-null
     * value, so each call starts uploading at most once.
     */
    private fun <T> startServiceOnCallback(localFileData: LiveData<T>) {
        localFileData.observe(requireActivity(), object:Observer<T> {
            override fun onChanged(t: T?) {
                if (t != null) {
                    localFileData.removeObserver(this)
                    activityNavigation.startUploading(applySessionId)
                }
            }
        })
    }
}
