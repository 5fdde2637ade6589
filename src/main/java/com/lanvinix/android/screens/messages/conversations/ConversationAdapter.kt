/*
 * Pages of Conversation items reach the adapter through PagedListAdapter, which diffs them with
 * the shared diffUtil and hands each position's item, possibly null, to the inner ViewHolder. The
 * holder fills every view on each bind, including hiding and un-bolding, because RecyclerView
 * reuses rows and nothing is reset between binds.
 */
package com.lanvinix.android.screens.messages.conversations

import android.arch.paging.PagedListAdapter
import android.graphics.Typeface
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.model.api.messages.Conversation
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.widgets.ProgressImage

/**
 * Conversation rows: partner avatar and name, the apartment's short address, the last message
 * with its time, and the unread count. A tap hands the row's conversation to onClick.
 */
class ConversationAdapter(private val onClick: (Conversation) -> Unit) :
    PagedListAdapter<Conversation, ConversationAdapter.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Rows match by conversation id, and are rebound only when equals reports changed content.
         */
        val diffUtil = object : DiffUtil.ItemCallback<Conversation>() {
            override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
                oldItem.conversationId == newItem.conversationId

            override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_conversation))

    /**
     * getItem gives null for a row whose page is not loaded yet; bind then returns before touching
     * any view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Inner, so each holder can reach the adapter's onClick.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val imageAvatar: ProgressImage = view.findViewById(R.id.image_avatar)
        private val textName: TextView = view.findViewById(R.id.text_name)
        private val textAddress: TextView = view.findViewById(R.id.text_address)
        private val textMessage: TextView = view.findViewById(R.id.text_message)
        private val textDate: TextView = view.findViewById(R.id.text_date)
        private val textUnread: TextView = view.findViewById(R.id.text_unread)

        fun bind(conversation: Conversation?) {
            conversation ?: return
            // Set on every bind, so a recycled row reports its current conversation.
            itemView.setOnClickListener { onClick(conversation) }

            val partner = conversation.partner
            val avatar = partner?.profilePictureThumbs?.userSmall
            // isNullOrEmpty covers a missing partner, missing thumbs and an empty url alike; the
            // placeholder is set explicitly so a reused row never keeps the previous partner's
            // picture.
            if (avatar.isNullOrEmpty()) {
                imageAvatar.setImageResource(R.drawable.ic_user_placeholder)
            } else {
                imageAvatar.setImageUrl(avatar, transformation = ProgressImage.Transformation.CIRCLE_CROP)
            }
            // fullName is an empty string when both names are null, while a null partner sets null
            // text; either clears the old name.
            textName.text = partner?.fullName

            val address = conversation.apartmentAddress?.shortAddress
            textAddress.text = address
            // VISIBLE is set back explicitly, because a reused row may have been hidden by an
            // earlier conversation without an address.
            textAddress.visibility = if (address.isNullOrEmpty()) View.GONE else View.VISIBLE

            val lastMessage = conversation.lastMessage
            textMessage.text = lastMessage?.body
            textDate.text = lastMessage?.createdAt.toDateStr(DatePattern.TIME_DATE)

            // Unread conversations show their count and a bold last message.
            val unread = conversation.countUnreaded ?: 0
            // A null countUnreaded counts as 0, so the badge hides; a count of 3 shows "3".
            if (unread > 0) {
                textUnread.text = unread.toString()
                textUnread.visibility = View.VISIBLE
                textMessage.setTypeface(null, Typeface.BOLD)
            } else {
                textUnread.visibility = View.GONE
                // NORMAL is restored here, since a reused row may still be bold from an unread
                // conversation.
                textMessage.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
