/*
 * Lets the user attach one photo to a verification step, either by taking it with the camera into
 * a temporary JPEG file or by picking it from the gallery once read-storage permission is granted.
 * The add button opens a bottom sheet whose items start these flows. Results arrive in
 * onActivityResult, go through BitmapUtil.preparePhotoPath, and the prepared path is set on the
 * upload view. Every change to that path is followed by validateScreen, which marks the step valid
 * only when a path is present. saveData hands the path to the shared view model.
 */
package com.lanvinix.android.screens.landlord.create.verification.verify

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.isReadExternalStorageGranted
import com.lanvinix.android.extention.show
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.screens.landlord.create.verification.UploadImageView
import com.lanvinix.android.screens.landlord.create.verification.VerifySubStepFragment
import com.lanvinix.android.util.BitmapUtil
import com.lanvinix.android.util.FileUtil
import com.lanvinix.android.util.FileUtil.FileType.JPEG
import com.lanvinix.android.util.IntentUtils
import java.io.File

class UploadPhotoStepFragment : VerifySubStepFragment() {

    private lateinit var viewUploadPhoto: UploadImageView

    /**
     * Set by openCamera and read when the camera result comes back, so it keeps the target file
     * between launching the camera and handling its result.
     */
    private var tempFile: File? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_step_upload_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewUploadPhoto = view.findViewById(R.id.view_upload_photo)
        viewUploadPhoto.setTitle(R.string.verify_step_upload_photo_add_photo)
        viewUploadPhoto.setOnRemoveCallback {
            validateScreen()
        }

        viewUploadPhoto.setOnAddClickListener {
            showSelectPhotoActionSheet()
        }

        // Runs once on setup so the step starts invalid until the view holds a photo path.
        validateScreen()
    }

    override fun validateScreen() {
        // Valid only when the path is neither null nor empty.
        viewModel.isValidCurrentStep.value = viewUploadPhoto.imagePath.isNullOrEmpty().not()
    }

    override fun saveData() {
        viewModel.setPhotoImagePath(viewUploadPhoto.imagePath)
    }

    private fun showSelectPhotoActionSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        val takePhotoItem = BottomSheetDialogItem(
            getString(R.string.action_take_photo),
            Runnable { openCamera() }
        )
        val selectFromGalleryItem = BottomSheetDialogItem(
            getString(R.string.action_select_from_gallery),
            Runnable {
                // Without read permission the gallery is not opened here; it opens from
                // onRequestPermissionsResult once the grant arrives.
                if (requireContext().isReadExternalStorageGranted().not()) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), STORAGE_REQUEST_CODE)
                } else {
                    openGallery()
                }
            }
        )
        // Cancels the same dialog that shows these items.
        val cancelItem = BottomSheetDialogItem(
            getString(R.string.action_cancel),
            CancelDialogRunnable(bottomSheetDialog)
        )

        bottomSheetDialog.show(takePhotoItem, selectFromGalleryItem, cancelItem)
    }

    private fun openCamera() {
        // The camera is launched only when a file was created; if tempFile stays null, nothing
        // happens.
        tempFile = FileUtil.createTempFile(requireContext(), JPEG)

        tempFile?.let {
            // The camera app writes into this file, and CAMERA_REQUEST_CODE routes its result back
            // to onActivityResult.
            IntentUtils.openCameraScreen(this, it, CAMERA_REQUEST_CODE)
        }
    }

    private fun openGallery() {
        IntentUtils.openGalleryScreen(this, GALLERY_REQUEST_CODE, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            // permissions and grantResults are parallel arrays, so the same index pairs each
            // permission with its outcome.
            val size = permissions.size

            for (index in 0 until size) {
                // The gallery opens only for a granted READ_EXTERNAL_STORAGE entry; a denial
                // leaves the screen unchanged.
                if (permissions[index] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, so any earlier photo path stays in place.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The image is read from the temp file's absolute path rather than from the
                // returned intent.
                CAMERA_REQUEST_CODE -> tempFile?.let {
                    BitmapUtil.preparePhotoPath(requireContext(), it.absolutePath) {
                        viewUploadPhoto.imagePath = it
                        validateScreen()
                    }
                }
                // The gallery result's content URI is passed as a string and prepared into a
                // usable path.
                GALLERY_REQUEST_CODE -> BitmapUtil.preparePhotoPath(requireContext(),
                                                                    data?.data.toString()) {
                    viewUploadPhoto.imagePath = it
                    validateScreen()
                }
            }
        }
    }

    companion object {
        /**
         * The three codes must differ because onActivityResult and onRequestPermissionsResult tell
         * flows apart only by these values.
         */
        private const val GALLERY_REQUEST_CODE = 17
        private const val CAMERA_REQUEST_CODE = 18
        private const val STORAGE_REQUEST_CODE = 19
    }
}
