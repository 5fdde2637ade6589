/*
 * Collects photos of the front and back of an ID document for a verification sub-step. Each upload
 * view's add button opens a bottom sheet offering camera, gallery or cancel, and the request codes
 * passed in record which side and which source started the action. Camera shots land in `tempFile`
 * and gallery picks return a URI. Both go through `BitmapUtil.preparePhotoPath` before the result
 * is assigned to the matching view and `validateScreen` recomputes the step's validity. `saveData`
 * copies both paths into the shared view model.
 */
package com.lanvinix.android.screens.landlord.create.verification.verify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvinix.android.R
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.isReadExternalStorageGranted
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.screens.landlord.create.verification.UploadImageView
import com.lanvinix.android.screens.landlord.create.verification.VerifySubStepFragment
import com.lanvinix.android.util.BitmapUtil
import com.lanvinix.android.util.FileUtil
import com.lanvinix.android.util.IntentUtils

import java.io.File

class UploadIdStepFragment : VerifySubStepFragment() {

    /**
     * Three codes per side (gallery, camera, storage permission) let one result handler tell the
     * side and the source apart, e.g. 15 means a camera shot for the back.
     */
    companion object {
        private const val FRONT_GALLERY_REQUEST_CODE: Int = 11
        private const val FRONT_CAMERA_REQUEST_CODE: Int = 12
        private const val FRONT_STORAGE_REQUEST_CODE: Int = 13
        private const val BACK_GALLERY_REQUEST_CODE: Int = 14
        private const val BACk_CAMERA_REQUEST_CODE: Int = 15
        private const val BACK_STORAGE_REQUEST_CODE: Int = 16
    }

    private lateinit var viewUploadFront: UploadImageView
    private lateinit var viewUploadBack: UploadImageView

    /**
     * Shared by both camera flows: it is set just before the camera opens and read when the result
     * arrives, so each new camera launch replaces the file of any earlier one.
     */
    private var tempFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_upload_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewUploadFront = view.findViewById(R.id.view_upload_front)
        viewUploadFront.setTitle(R.string.verify_step_upload_id_add_front)
        // Removing an image re-runs validation so the step cannot stay marked valid with a missing
        // side.
        viewUploadFront.setOnRemoveCallback {
            validateScreen()
        }
        viewUploadFront.setOnAddClickListener {
            showSelectPhotoActionSheet(
                FRONT_GALLERY_REQUEST_CODE,
                FRONT_CAMERA_REQUEST_CODE,
                FRONT_STORAGE_REQUEST_CODE
            )
        }

        viewUploadBack = view.findViewById(R.id.view_upload_back)
        viewUploadBack.setTitle(R.string.verify_step_upload_id_add_back)
        viewUploadBack.setOnRemoveCallback {
            validateScreen()
        }
        viewUploadBack.setOnAddClickListener {
            showSelectPhotoActionSheet(
                BACK_GALLERY_REQUEST_CODE,
                BACk_CAMERA_REQUEST_CODE,
                BACK_STORAGE_REQUEST_CODE
            )
        }

        // Sets the valid flag from the views' current paths as soon as the layout is bound.
        validateScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, so the view keeps whatever image it had before.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FRONT_GALLERY_REQUEST_CODE -> {
                    val path = data?.data.toString()
                    BitmapUtil.preparePhotoPath(requireContext(), path) { newPath ->
                        viewUploadFront.imagePath = newPath
                        validateScreen()
                    }
                }
                FRONT_CAMERA_REQUEST_CODE -> {
                    // Reads the file created in `showSelectPhotoActionSheet`; if it is null, the
                    // result is dropped.
                    tempFile?.also {
                        BitmapUtil.preparePhotoPath(requireContext(), it.absolutePath) { newPath ->
                            viewUploadFront.imagePath = newPath
                            validateScreen()
                        }
                    }
                }
                BACK_GALLERY_REQUEST_CODE -> {
                    val path = data?.data.toString()
                    BitmapUtil.preparePhotoPath(requireContext(), path) { newPath ->
                        viewUploadBack.imagePath = newPath
                        validateScreen()
                    }
                }
                BACk_CAMERA_REQUEST_CODE -> {
                    tempFile?.also {
                        BitmapUtil.preparePhotoPath(requireContext(), it.absolutePath) { newPath ->
                            viewUploadBack.imagePath = newPath
                            validateScreen()
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the storage codes are handled here. A grant maps the storage code back to its
        // side's gallery code (13 becomes 11, 16 becomes 14) and opens the gallery. A denial does
        // nothing.
        if (requestCode == FRONT_STORAGE_REQUEST_CODE || requestCode == BACK_STORAGE_REQUEST_CODE) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                val grantResult = grantResults[i]

                if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        val galleryRequestCode: Int =
                            if (requestCode == FRONT_STORAGE_REQUEST_CODE)
                                FRONT_GALLERY_REQUEST_CODE
                            else
                                BACK_GALLERY_REQUEST_CODE
                        IntentUtils.openGalleryScreen(this, galleryRequestCode, false)
                    }
                }
            }
        }
    }

    override fun validateScreen() {
        // A null path gives `null == false`, which is false, so the step is valid only when both
        // paths are non-null and non-empty. For example, front "a.jpg" with back null yields
        // false.
        viewModel.isValidCurrentStep.value = viewUploadFront.imagePath
            ?.isEmpty() == false && viewUploadBack.imagePath
            ?.isEmpty() == false
    }

    /**
     * Pushes whatever paths the views currently hold, which may be null if called before both are
     * set.
     */
    override fun saveData() {
        viewModel.setFrontImagePath(viewUploadFront.imagePath)
        viewModel.setBackImagePath(viewUploadBack.imagePath)
    }

    /**
     * The three codes decide which side the chosen action's result is routed to.
     */
    private fun showSelectPhotoActionSheet(galleryCode: Int, cameraCode: Int, storageCode: Int) {
        val dialog = BottomSheetDialog(requireActivity())
        val items = arrayOfNulls<BottomSheetDialogItem>(3)

        items[0] = BottomSheetDialogItem(getString(R.string.action_take_photo), Runnable {
            // A fresh JPEG temp file is created on every tap; if creation yields null, the camera
            // is not opened.
            tempFile = FileUtil.createTempFile(requireContext(), FileUtil.FileType.JPEG)
            tempFile?.also { IntentUtils.openCameraScreen(this, it, cameraCode) }
        })

        items[1] = BottomSheetDialogItem(getString(R.string.action_select_from_gallery), Runnable {
            // Opens the gallery directly when storage access is already granted. Otherwise it
            // requests it with `storageCode`, so `onRequestPermissionsResult` can open the gallery
            // for the right side.
            if (requireContext().isReadExternalStorageGranted()) {
                IntentUtils.openGalleryScreen(this, galleryCode, false)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    storageCode
                )
            }
        })

        items[2] = BottomSheetDialogItem(getString(R.string.action_cancel), Runnable { dialog.cancel() })

        // `requireNoNulls` throws if any slot is unset; all three are filled above.
        dialog.show(*items.requireNoNulls())
    }
}
