package com.lanvinix.android.screens.messages.chat

import android.arch.paging.PagedListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.messages.Message
import com.lanvinix.android.model.support.DatePattern

/**
 * Chat bubbles, newest first (the list is laid out reversed, so the newest is at the bottom).
 * Messages written by the partner are incoming, all others outgoing. Incoming messages shown while
 * still unread are collected for getReadedIds.
 */
class MessagesAdapter(private val landlord: User) :
    PagedListAdapter<Message, MessagesAdapter.ViewHolder>(diffUtil) {

    companion object {
        private const val TYPE_INCOMING = 1
        private const val TYPE_OUTGOING = 2

        /**
         * Rows match by message id, and are rebound only when equals reports changed content.
         */
        val diffUtil = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
                oldItem == newItem
        }
    }

    private val readedIds = LinkedHashSet<Long>()

    /**
     * Ids of the partner's messages that were shown while unread, to be marked as read.
     */
    fun getReadedIds(): List<Long> = readedIds.toList()

    override fun getItemViewType(position: Int): Int =
        if (isIncoming(getItem(position))) TYPE_INCOMING else TYPE_OUTGOING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(
            if (viewType == TYPE_INCOMING) R.layout.item_message_incoming else R.layout.item_message_outgoing
        ))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = getItem(position) ?: return
        holder.bind(message)
        val id = message.id
        if (id != null && message.readed != true && isIncoming(message)) {
            readedIds.add(id)
        }
    }

    private fun isIncoming(message: Message?): Boolean =
        message?.userId != null && message.userId == landlord.id

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textBody: TextView = view.findViewById(R.id.text_body)
        private val textDate: TextView = view.findViewById(R.id.text_date)

        fun bind(message: Message) {
            textBody.text = message.body
            textDate.text = message.createdAt.toDateStr(DatePattern.TIME_DATE)
        }
    }
}
