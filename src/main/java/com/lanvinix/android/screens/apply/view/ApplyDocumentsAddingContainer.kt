/*
 * Shows the applicant's local files as tiles in a grid that also holds one add tile, and keeps the
 * tiles in step with the view model's document list. The add tile is built once, on the first
 * layout pass, after the grid has a width to split into columns. Call setLifecycleOwner before
 * setViewModel. After that, each list emission goes through showFiles: it keeps one cached binding
 * per file id, adds tiles for new ids, drops tiles for ids that are gone, and pads the last row
 * with spacers. Taps only pass requests to the view model.
 */
package com.lanvinix.android.screens.apply.view

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyDocumentFileBinding
import com.lanvinix.android.model.api.apply.LocalFileItem
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel

class ApplyDocumentsAddingContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * onLayout runs on every layout pass, so this flag makes the add-tile setup run only once.
     */
    private var isInitialized = false
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Keyed by LocalFileItem.id. Insertion order matches the order in which tiles were appended to
     * the grid.
     */
    private val fileViewsMap = LinkedHashMap<String, ViewApplyDocumentFileBinding>()
    private var viewModel: ApplyInfoViewModel? = null
    private var owner: Fragment? = null

    private val documentGrid: ApplyDocumentsGridView
        get() = findViewById(R.id.documentGrid)

    private val addFileImageView: AppCompatImageView?
        get() = findViewById(R.id.addFileImageView)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!isInitialized) {
            // This runs after super.onLayout because addViewWithParams divides the grid's width by
            // its column count, and the width is still 0 before layout.
            val addView = layoutInflater.inflate(
                    R.layout.view_apply_document_add,
                    documentGrid, false)
            addView.setOnClickListener { addFile() }
            documentGrid.addViewWithParams(addView)
            // For example, with 3 columns and only the add tile, two spacer cells fill the first
            // row.
            documentGrid.addSpaces()
            isInitialized = true
        }
    }

    fun setViewModel(viewModel: ApplyInfoViewModel?) {
        this.viewModel = viewModel
        val owner = this.owner
        // If owner was not set first, or viewModel is null, no observer is registered and the grid
        // never shows files.
        if (owner is LifecycleOwner && viewModel != null) {
            viewModel.documentList
                    ?.observe(
                            owner,
                            Observer { files ->
                                showFiles(files)
                            }
                    )
        }
    }


    fun setErrorState(isInErrorState: Boolean?) {
        // A null value counts as not in error.
        val drawableId = if (isInErrorState == true)
            R.drawable.ic_document_add_error
        else R.drawable.ic_document_add
        val drawable = ContextCompat.getDrawable(context, drawableId)
        // If no view with this id is found, the icon stays as it is.
        addFileImageView?.setImageDrawable(drawable)
    }

    fun setLifecycleOwner(owner: Fragment?) {
        this.owner = owner
    }

    private fun addFile() {
        viewModel?.requestFileAdding()
    }

    private fun addFileView(localFile: LocalFileItem): ViewApplyDocumentFileBinding {
        // The grid is passed so the tile gets layout params, which addViewWithParams needs to set
        // the width. The tile is not attached here.
        val fileItemBinding = ViewApplyDocumentFileBinding.inflate(
                layoutInflater,
                documentGrid,
                false)
        val fileItemView = fileItemBinding.root
        documentGrid.addViewWithParams(fileItemView)
        fileItemView.setOnClickListener {
            viewModel?.requestFileMenu(localFile)
        }
        return fileItemBinding
    }

    private fun showFiles(files: List<LocalFileItem>?) {
        // A null list leaves the grid as it is.
        files?.let { localFiles ->
            documentGrid.removeLastSpaces()
            localFiles.forEach { localFile ->
                if (!fileViewsMap.containsKey(localFile.id)) {
                    fileViewsMap[localFile.id] = addFileView(localFile)
                }
                // Existing tiles are rebound too, so changed data for a known id shows without
                // rebuilding the tile. If an id appears twice, the later item wins.
                fileViewsMap[localFile.id]?.localFile = localFile
            }
            // These are ids still shown but absent from the new list.
            val filesToDelete =
                    fileViewsMap.keys.filter { id ->
                        !localFiles.any { localFile ->
                            localFile.id == id
                        }
                    }
            filesToDelete.forEach { id ->
                documentGrid.removeView(fileViewsMap[id]?.root)
                fileViewsMap.remove(id)
            }
            // Padding is recomputed from the new child count.
            documentGrid.addSpaces()
        }
    }
}
