/*
 * Shows the confirmation screen for a Facebook login that still needs the user to finish signing
 * up. The connect id and profile fields arrive as fragment arguments from newInstance; the names
 * and email go into the layout through data binding, and a FacebookConfirmViewModel built for that
 * connect id holds the screen's state. A photo change starts a chooser with a fresh temp file, and
 * onActivityResult turns the outcome into a path stored in the model's photoPath, whose observer
 * redraws the avatar. The host activity must implement AuthNavigation, because closing and a
 * successful sign-up are passed to it through a cast.
 */
package com.lanvinix.android.screens.auth.facebook

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentFacebookConfirmBinding
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.auth.AuthNavigation
import com.lanvinix.android.util.BitmapUtil
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.FileUtil
import com.lanvinix.android.widgets.ProgressImage
import java.io.File

class FacebookConfirmFragment : Fragment() {
    private val facebookConfirmModel by lazy {
        // Fragment-scoped, so each confirm screen gets a model built with its own connect id; the
        // model survives configuration changes of this fragment.
        ViewModelProviders
            .of(
                this,
                FacebookConfirmViewModelFactory(
                    requireActivity().application as App,
                    arguments?.getString(ARGUMENT_FACEBOOK_CONNECT_ID)?:""
                )
            )
            .get(FacebookConfirmViewModel::class.java)
    }

    /**
     * Set on each change-photo tap and read when the camera result returns; as a plain field it is
     * not saved, so it is null if the fragment was recreated in between.
     */
    private var tempFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentFacebookConfirmBinding.inflate(inflater, container, false)
        binding.lastNameValue = arguments?.getString(ARGUMENT_LAST_NAME)
        binding.firstNameValue = arguments?.getString(ARGUMENT_FIRST_NAME)
        binding.emailValue = arguments?.getString(ARGUMENT_EMAIL)
        binding.viewModel = facebookConfirmModel
        // Lets the layout observe the model's LiveData, so bound views update when those values
        // change.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the model's token before going back one screen through the host.
        this.view!!.findViewById<FloatingActionButton>(R.id.closeBtn).setOnClickListener {
            facebookConfirmModel.clearToken()
            (activity as AuthNavigation).close()
        }

        this.view!!.findViewById<MaterialButton>(R.id.btn_change_photo).setOnClickListener {
            // Each tap makes a new temp JPEG and drops the earlier reference; if no file is
            // created, no chooser is shown.
            tempFile = FileUtil.createTempFile(requireContext(), FileUtil.FileType.JPEG)
            tempFile?.let { file ->
                DialogUtil.showChoosePhotoActionSheet(requireContext(), this, file)
            }
        }

        // Starts with the Facebook picture; a path already held by the retained model is
        // redelivered below and replaces it.
        showPhoto(arguments?.getString(ARGUMENT_PICTURE_URL))

        // Tied to the view's lifecycle, so observers stop with the view and are not added twice
        // when the view is recreated.
        facebookConfirmModel.photoPath.observe(viewLifecycleOwner, Observer {
            showPhoto(it)
        })

        facebookConfirmModel.errorDialog.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped so no empty dialog is shown.
            if (it != null) {
                DialogUtil.showDialog(requireContext(), it)
            }
        })

        facebookConfirmModel.signUpResult.observe(viewLifecycleOwner, Observer {
            // Only a SUCCESS status ends the flow; any other status, or a null emission, leaves
            // the screen open.
            if (it?.responseStatus == ResponseStatus.SUCCESS) {
                (activity as AuthNavigation).authorizationCompleted()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled chooser returns early and keeps the current photo.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // photo written into tempFile
            1001 -> {
                // The prepared path is written to photoPath, and its observer then shows it in the
                // avatar.
                BitmapUtil.preparePhotoPath(requireContext(), tempFile?.absolutePath) {
                    facebookConfirmModel.photoPath.value = it
                }
            }



            // photo picked, its uri comes in the result data
            1002 -> {
                // The picked item's uri goes in as a string, and the prepared result takes the
                // same path to the avatar as a camera photo.
                BitmapUtil.preparePhotoPath(requireContext(), data?.data.toString()) {
                    facebookConfirmModel.photoPath.value = it
                }
            }
        }
    }

    /**
     * A null path shows the placeholder; any other path or URL loads with a circle crop. view!!
     * means this may only be called while the fragment's view exists.
     */
    private fun showPhoto(photoPath: String?) {
        if(photoPath != null) {
            view!!.findViewById<ProgressImage>(R.id.avatarImageView)
                .setImageUrl(photoPath, true,
                    ProgressImage.Transformation.CIRCLE_CROP
                )
        } else {
            view!!.findViewById<ProgressImage>(R.id.avatarImageView)
                .setImageResource(R.drawable.ic_user_placeholder)
        }
    }

    companion object {
        private const val ARGUMENT_FACEBOOK_CONNECT_ID = "FACEBOOK_CONNECT_ID"
        private const val ARGUMENT_LAST_NAME = "LAST_NAME"
        private const val ARGUMENT_FIRST_NAME = "FIRST_NAME"
        private const val ARGUMENT_EMAIL = "EMAIL"
        private const val ARGUMENT_PICTURE_URL = "PICTURE_URL"

        /**
         * Values go into the argument bundle so they are restored when the fragment is recreated;
         * only the connect id is non-null.
         */
        fun newInstance(facebookConnectId: String, lastName: String?, firstName: String?, email: String?, pictureUrl: String?)
                : FacebookConfirmFragment {
            val fragment = FacebookConfirmFragment()
            val args = Bundle()
            args.putString(ARGUMENT_FACEBOOK_CONNECT_ID, facebookConnectId)
            args.putString(ARGUMENT_LAST_NAME, lastName)
            args.putString(ARGUMENT_FIRST_NAME, firstName)
            args.putString(ARGUMENT_EMAIL, email)
            args.putString(ARGUMENT_PICTURE_URL, pictureUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
