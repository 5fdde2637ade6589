/*
 * Abstract LinearLayout base that gives subclasses helpers to append sections of an apply detail:
 * titles, a documents grid, pet rows and notes. Each helper inflates its layout without attaching
 * it and then calls addView, so sections appear in the order the subclass calls them. The
 * documents and notes helpers add nothing, not even their title, when their data is empty. The
 * documents grid also needs navigation to be set before addFiles is called.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyDetailPetBinding
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.WeightType
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyFile
import com.lanvinix.android.model.api.apply.ApplyPet
import com.lanvinix.android.screens.apply.details.FileDownloadingNavigation

abstract class BaseApplyDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Passed to the documents grid; addFiles does nothing while this is null.
     */
    var navigation: FileDownloadingNavigation? = null


    protected fun addFiles(files: List<ApplyFile>?) {
        // Without navigation the whole documents section, title included, is skipped.
        val nav = navigation ?: return
        if (files.isNullOrEmpty()) {
            return
        }

        addTitleView(R.string.apply_detail_title_documents)
        val filesView =
            inflater.inflate(R.layout.view_apply_detail_files, this, false) as ApplyDetailDocumentsGridView
        filesView.setFiles(files, nav)
        filesView.id = R.id.filesView
        addView(filesView)
    }

    protected fun addPets(pets: List<ApplyPet>) {
        // Adds one row per pet and no section title; an empty list adds nothing.
        for (pet in pets) {
            val petBinding = ViewApplyDetailPetBinding.inflate(inflater, this, false)
            val catTitle = pet.type?.getTitle(context)
            petBinding.type = catTitle
            // A weight type other than KILOGRAMS, including null, uses the pound plural. The
            // plural form is chosen by pet.weight.safe(), while pet.weight itself is passed as the
            // format argument.
            if (pet.weightType == WeightType.KILOGRAMS) {
                petBinding.weight =
                    resources.getQuantityString(R.plurals.apply_detail_pets_weight_kilogram, pet.weight.safe(), pet.weight)
            } else {
                petBinding.weight =
                    resources.getQuantityString(R.plurals.apply_detail_pets_weight_pound, pet.weight.safe(), pet.weight)
            }
            val isDescriptionEmpty = pet.description.isNullOrEmpty()
            // A null or empty description hides descriptionView instead of showing blank text.
            if (!isDescriptionEmpty) {
                petBinding.description = pet.description
            } else {
                petBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).visibility = View.GONE
            }
            addView(petBinding.root)
        }
    }

    /**
     * The default position of -1 appends at the end; any other index inserts the title at that
     * child position.
     */
    protected fun addTitleView(@StringRes strId: Int, position: Int = -1) {
        val title = resources.getString(strId)
        addTitleView(title, position)
    }

    private fun addTitleView(text: String, position: Int = -1) {
        val titleView = inflater.inflate(R.layout.view_apply_detail_title, this, false) as TextView
        titleView.text = text
        addView(titleView, position)
    }


    protected fun addNotes(applyDetail: ApartmentApply?) {
        val notes = applyDetail?.notes
        // A null applyDetail or empty notes adds nothing.
        if (notes.isNullOrEmpty()) {
            return
        }

        addTitleView(R.string.apply_detail_title_notes)
        val view = inflater.inflate(R.layout.view_apply_detail_note, this, false) as TextView
        view.text = notes
        addView(view)
    }


}
