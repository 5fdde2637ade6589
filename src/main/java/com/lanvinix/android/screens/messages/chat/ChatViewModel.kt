/*
 * Backs the chat screen by exposing paged messages and the results of repository calls as
 * LiveData. Messages come from a paged list built over a data source factory from the repository;
 * a boundary callback asks the repository to load more when the list is empty or fully read. Other
 * calls pass one of the MutableLiveData fields to the repository, which fills it with the outcome.
 * initMessages must run before messages is read.
 */
package com.lanvinix.android.screens.messages.chat

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.MessagesRepository
import com.lanvinix.android.model.api.messages.Conversation
import com.lanvinix.android.model.api.messages.Message
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import javax.inject.Inject

class ChatViewModel(application: Application) : AndroidViewModel(application) {

    @Inject lateinit var messagesRepository: MessagesRepository
    @Inject lateinit var config: Config

    /**
     * Reading this before initMessages throws UninitializedPropertyAccessException.
     */
    lateinit var messages: LiveData<PagedList<Message>>
    val conversation = MutableLiveData<DataResult<Conversation>>()
    val createConversationResult = MutableLiveData<DataResult<Long>>()
    val sendMsgResult = MutableLiveData<DataResult<Message>>()
    val shouldScrollToBottom = MutableLiveData<Boolean>()
    val firstLoadStatus = MutableLiveData<ResponseStatus>()

    /**
     * With no placeholders, pages hold 20 messages, and the next load starts once the reader is
     * within 5 items of the loaded edge.
     */
    private val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(5)
            .setPageSize(20)
            .build()

    init {
        (getApplication<App>() as App).applicationComponent.inject(this)
    }

    fun initMessages(conversationId: Long) {
        val dataSourceFactory = messagesRepository.getMessagesByConversationId(conversationId)
        val builder = LivePagedListBuilder<Int, Message>(dataSourceFactory, pagedListConfig)
        // Each call builds a new LiveData, so observers of the previous one must move to this
        // instance.
        messages = builder.setBoundaryCallback(MessagesBoundaryCallback(messagesRepository, conversationId)).build()
    }

    fun createConversation(apartmentId: Long, id: Long?) {
        messagesRepository.getConversationByApartment(apartmentId, id, createConversationResult)
    }
    fun getConversation(conversationId: Long) {
        messagesRepository.getConversation(conversationId, conversation)
    }
    fun sendMsg(id: Long, msg: String) {
        messagesRepository.sendMessage(id, msg, sendMsgResult)
    }
    fun changeToReaded(ids: List<Long>) {
        messagesRepository.changeToReaded(ids)
    }

    fun refreshMessages(conversationId: Long) {
        messagesRepository.loadChatMessages(conversationId)
    }

    /**
     * Inner so it can write the outer shouldScrollToBottom and firstLoadStatus.
     */
    inner class MessagesBoundaryCallback(private val messagesRepository: MessagesRepository, private val conversationId: Long) : PagedList.BoundaryCallback<Message>() {
        override fun onZeroItemsLoaded() {
            // A null cursor requests the first batch, and its status is reported through
            // firstLoadStatus.
            messagesRepository.loadChatMessages(conversationId, null, firstLoadStatus)
        }

        override fun onItemAtEndLoaded(itemAtEnd: Message) {
            // The id of the last loaded message is the cursor for fetching the following batch.
            messagesRepository.loadChatMessages(conversationId, itemAtEnd.id)
        }

        override fun onItemAtFrontLoaded(itemAtFront: Message) {
            // Uses setValue, so this has to run on the main thread.
            shouldScrollToBottom.value = true
        }
    }
}
