/*
 * Runs one FileDownloadingWorker for this screen and passes its result to the hosting activity.
 * onViewCreated packs the fragment arguments into the work input, observes the request's status
 * with this fragment as lifecycle owner, then enqueues it. A finished run either opens the
 * returned local path or shows an error and closes. onDestroy cancels the request, and newInstance
 * supplies the four arguments the worker reads.
 */
package com.lanvinix.android.screens.apply.details

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.arch.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkStatus
import com.lanvinix.android.R
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.model.api.apply.LocalIngoingDocument
import com.lanvinix.android.screens.apply.details.FileDownloadingWorker.Companion.FILE_NAME
import com.lanvinix.android.screens.apply.details.FileDownloadingWorker.Companion.FILE_PATH
import com.lanvinix.android.screens.apply.details.FileDownloadingWorker.Companion.ID
import com.lanvinix.android.screens.apply.details.FileDownloadingWorker.Companion.TYPE
import com.lanvinix.android.screens.apply.details.FileDownloadingWorker.Companion.UPDATED_AT

class FileDownloadingFragment : Fragment() {
    private var work: OneTimeWorkRequest? = null
    private val manager = WorkManager.getInstance()
    /**
     * The hosting activity must implement FileDownloadingNavigation, or this cast throws
     * ClassCastException; lazy delays the cast until the first click or finished status.
     */
    private val navigation: FileDownloadingNavigation by lazy {
        requireActivity() as FileDownloadingNavigation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_file_loader, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<View>(R.id.appbar)
                .findViewById<Toolbar>(R.id.toolbar)
                ?.apply {
                    navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
                    setNavigationOnClickListener { navigation.close() }
                }

        // The keys are the worker's own input keys, so it reads back exactly these values: the
        // type travels as its enum ordinal and a missing updatedAt as 0.
        val inputMap = mapOf(
                ID to arguments?.getLong(ARGUMENT_ID),
                TYPE to arguments?.getInt(ARGUMENT_TYPE),
                FILE_NAME to arguments?.getString(ARGUMENT_FILE_NAME),
                UPDATED_AT to arguments?.getLong(ARGUMENT_UPDATED_AT)
        )
        work = OneTimeWorkRequest.Builder(FileDownloadingWorker::class.java)
                .setInputData(Data.Builder().putAll(inputMap).build())
                .build()
                .also {
                    // LiveData delivers status only while this fragment is at least started and
                    // drops the observer when the fragment is destroyed.
                    manager.getStatusById(it.id).observe(this, Observer<WorkStatus> { status ->
                        status?.let {
                            // Finished covers succeeded, failed and cancelled. Only a successful
                            // run sets FILE_PATH, so every other end state takes the error branch.
                            if (status.state.isFinished) {
                                status.outputData.getString(FILE_PATH)?.also {
                                    navigation.openFile(it)
                                } ?: run {
                                    activity?.showDefaultErrorSnack()
                                    navigation.close()
                                }
                            }
                        }
                    })
                }
        manager.beginWith(work!!).enqueue()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the download if it is still pending or running when the fragment is destroyed.
        work?.let { manager.cancelWorkById(it.id) }
    }


    companion object {
        private const val ARGUMENT_ID = "ID"
        private const val ARGUMENT_TYPE = "TYPE"
        private const val ARGUMENT_FILE_NAME = "FILE_NAME"
        private const val ARGUMENT_UPDATED_AT = "UPDATED_AT"

        fun newInstance(
                id: Long,
                type: LocalIngoingDocument.Type,
                fileName: String,
                updatedAt: Long?
        ): FileDownloadingFragment = FileDownloadingFragment().apply {
            arguments = Bundle().apply {
                putLong(ARGUMENT_ID, id)
                // The worker maps this back with Type.values(), so reordering the enum changes
                // which type a stored argument means.
                putInt(ARGUMENT_TYPE, type.ordinal)
                putString(ARGUMENT_FILE_NAME, fileName)
                // Null becomes 0, and the worker compares it with the cached row's updatedAt, so
                // two calls that both pass null count as the same version.
                putLong(ARGUMENT_UPDATED_AT, updatedAt ?: 0L)
            }
        }
    }
}
