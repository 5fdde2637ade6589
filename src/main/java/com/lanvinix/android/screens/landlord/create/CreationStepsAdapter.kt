/*
 * Shows creation steps in a RecyclerView, one row per CreationStepItem, with a status icon, title
 * and description taken from the item's enums. INACTIVE rows hide the chevron and show a covering
 * layer, while other rows show the chevron. Clicking a row passes the item at the holder's current
 * position to the supplied callback. setNeedVerification changes the row count, so the last list
 * entry is shown only while it is true.
 */
package com.lanvinix.android.screens.landlord.create

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.inflate

class CreationStepsAdapter(private val items: List<CreationStepItem>,
                           private val onItemClick: (creationStepItem: CreationStepItem) -> Unit)
    : RecyclerView.Adapter<CreationStepsAdapter.ViewHolder>() {

    /**
     * Starts false, so by default one fewer row than the list holds is shown.
     */
    private var isNeedVerification = false

    // The last step (verification) is shown only when verification is needed
    override fun getItemCount(): Int {
        return if (isNeedVerification) items.size else items.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.item_creation_step)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Only stores the flag for getItemCount and calls no notify method itself.
     */
    fun setNeedVerification(needVerification: Boolean) {
        isNeedVerification = needVerification
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageStatus by itemView.bind<ImageView>(R.id.image_status)
        private val textTitle by itemView.bind<TextView>(R.id.text_title)
        private val textDesc by itemView.bind<TextView>(R.id.text_desc)
        private val imageChevron by itemView.bind<ImageView>(R.id.image_chevron)
        private val inactiveLayer by itemView.bind<View>(R.id.inactive_layer)

        fun bind(step: CreationStepItem) {
            imageStatus.setImageResource(step.stepStatus.imageId)
            // Both branches set both views, since a recycled holder keeps the visibility left by
            // its previous item.
            if (step.stepStatus == CreationStepItem.StepStatus.INACTIVE) {
                imageChevron.visibility = View.GONE
                inactiveLayer.visibility = View.VISIBLE
            } else {
                imageChevron.visibility = View.VISIBLE
                inactiveLayer.visibility = View.GONE
            }
            textTitle.setText(step.stepType.titleId)
            textDesc.setText(step.stepType.descId)

            // adapterPosition is read when the click happens, not at bind time, so the click maps
            // to the row's current place in the list.
            itemView.setOnClickListener { onItemClick(items[adapterPosition]) }
        }
    }
}
