/*
 * Builds a grid of tappable document rows on top of ApplyDocumentsGridView, each inflated from one
 * shared layout. Plain files come in through setFiles, which defers the work to the next animation
 * frame. Signed and roommate contracts are added at once by addContracts. Both paths call the base
 * class's removeLastSpaces before adding rows and addSpaces after. Each row's click hands its id,
 * document type, name and update time to the given FileDownloadingNavigation.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater

import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.apply.ApplyFile
import com.lanvinix.android.model.api.apply.LocalIngoingDocument
import com.lanvinix.android.screens.apply.details.FileDownloadingNavigation

class ApplyDetailDocumentsGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ApplyDocumentsGridView(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Runs showFiles on the next animation frame rather than now, so the rows appear only after
     * that frame even though this call returns at once; the list and navigation are captured by
     * the lambda.
     */
    fun setFiles(files: List<ApplyFile>, navigation: FileDownloadingNavigation) {
        postOnAnimation { showFiles(files, navigation) }
    }

    private fun showFiles(files: List<ApplyFile>, navigation: FileDownloadingNavigation) {
        removeLastSpaces()
        for (file in files) {
            val fileName = file.fileName.safe()
            val fileView = inflater.inflate(R.layout.view_apply_detail_file, this, false)
            val titleView = fileView.findViewById<AppCompatTextView>(R.id.titleView)
            titleView.text = fileName
            // The listener captures this loop's file and its computed name, so each row opens its
            // own file as a DOCUMENT.
            fileView.setOnClickListener {
                navigation.downloadAndOpenFile(
                        file.id.safe(),
                        LocalIngoingDocument.Type.DOCUMENT,
                        fileName,
                        file.updatedAt
                )
            }
            addViewWithParams(fileView)
        }
        addSpaces()
    }

    fun addContracts(signedContracts: List<ApplyContract>, roommateContracts: List<ApplyContract>, navigation: FileDownloadingNavigation) {
        removeLastSpaces()
        if (signedContracts.isNotEmpty()) {
            // One drawable is fetched per non-empty list, and that same instance is set on every
            // row of that list.
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_file_e_sign)
            for (signedContract in signedContracts) {
                addContractFile(signedContract.name, icon, signedContract.id.safe(), navigation, signedContract.updatedAt)
            }
        }
        if (roommateContracts.isNotEmpty()) {
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_file_e_sign_roommate)
            for (roommateContract in roommateContracts) {
                addContractFile(roommateContract.name, icon, roommateContract.id.safe(), navigation, roommateContract.updatedAt)
            }
        }
        addSpaces()
    }

    /**
     * Shared by both contract lists; the name stays nullable for the title text and goes through
     * safe() only for the navigation call.
     */
    private fun addContractFile(name: String?, icon: Drawable?, id: Long, navigation: FileDownloadingNavigation, updatedAt: Long?) {
        val fileView = inflater.inflate(R.layout.view_apply_detail_file, this, false)
        val fileIcon = fileView.findViewById<AppCompatImageView>(R.id.fileIcon)
        fileIcon.setImageDrawable(icon)
        val titleView = fileView.findViewById<AppCompatTextView>(R.id.titleView)
        titleView.text = name
        fileView.setOnClickListener {
            navigation.downloadAndOpenFile(id, LocalIngoingDocument.Type.CONTRACT, name.safe(), updatedAt)
        }
        // Passes 0 as the extra argument, where the file rows in showFiles pass none.
        addViewWithParams(fileView, 0)
    }
}
