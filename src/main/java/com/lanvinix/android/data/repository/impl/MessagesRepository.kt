/*
 * Fetches conversations and messages from the network, stores the fetched records through the
 * conversation and message DAOs, and reports progress to callers through the MutableLiveData they
 * pass in. Most calls first set a loading state on the caller's thread, then run the request on an
 * I/O scheduler. DAO writes sit inside map, so they happen off the main thread before any result
 * is emitted. Success or error is then posted back on the UI scheduler. Paged screens read from
 * the DAO-backed DataSource.Factory methods, so the loads here refresh the rows those screens
 * show.
 */
package com.lanvinix.android.data.repository.impl

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.lanvinix.android.data.local.db.dao.ConversationDao
import com.lanvinix.android.data.local.db.dao.MessageDao
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.setupDataResultResponse
import com.lanvinix.android.model.api.messages.Conversation
import com.lanvinix.android.model.api.messages.Message
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class MessagesRepository(
  private val lanvinixService: LanvinixService,
  private val messageDao: MessageDao,
  private val conversationDao: ConversationDao,
  private val schedulerProvider: SchedulerProvider
) {

  fun getConversationByApartment(apartmentId: Long, userId: Long?, result: MutableLiveData<DataResult<Long>>) {
    // Assigning value directly rather than posting it means this must be called on the main
    // thread.
    result.value = DataResult.loading()
    lanvinixService.getConversationByApartment(apartmentId, userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // The conversation id is read from the "id" field of the raw JSON body.
          result.value = DataResult.success(it.body.asJsonObject.get("id").asLong)
        },{
          result.value = DataResult.error(it)
          Timber.e(it)
        })
  }

  /**
   * This is the paged source the UI observes; loadConversations refreshes its rows.
   */
  fun getConversations(): DataSource.Factory<Int, Conversation> {
    return conversationDao.getConversations()
  }

  fun loadConversations(userType: String,
                        page: Int,
                        pageSize: Int,
                        result: MutableLiveData<DataResult<PaginatedItems<Conversation>>>,
                        isFirstLoading: Boolean = false) {
    result.value = DataResult.loading()

    val source = lanvinixService
        .getConversations(userType, page, pageSize)
        .map { it.apply {
          // On the first page the stored conversations are cleared before the new items are
          // inserted, so conversations missing from the server's first page do not linger; later
          // pages only add rows.
          if (isFirstLoading) {
            conversationDao.deleteAll()
          }
          conversationDao.insertOrReplace(body.items)
        }}
    source.setupDataResultResponse(schedulerProvider, result)
  }

  /**
   * The result is optional, so a caller can use this just to refresh the stored conversation.
   */
  fun getConversation(conversationId: Long, result: MutableLiveData<DataResult<Conversation>>? = null) {
    lanvinixService.getConversation(conversationId)
        .map { it.apply { if (body.lastMessage != null) conversationDao.insertOrReplace(body) }.body }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({
          result?.value = DataResult.success(it)
        }, {
          result?.value = DataResult.error(it)
          Timber.e(it)
        })
  }

  fun loadChatMessages(conversationId: Long,
                       messageId: Long ? = null,
                       networkStatus: MutableLiveData<ResponseStatus>? = null) {
    networkStatus?.value = ResponseStatus.LOADING
    lanvinixService
        .getMessages(conversationId, messageId,20)
        .map { it.apply { body.messages?.let { messages -> messageDao.insertOrReplace(messages) } } }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
              // Only the status is reported; the messages reach the UI through
              // getMessagesByConversationId.
              networkStatus?.value = ResponseStatus.SUCCESS
            },{
              networkStatus?.value = ResponseStatus.ERROR
              Timber.e(it)
            })
  }

  fun sendMessage(id: Long, msg: String, result: MutableLiveData<DataResult<Message>>) {
    result.value = DataResult.loading()
    lanvinixService.sendMessage(id, msg, id)
        .map { it.apply { messageDao.insertOrReplace(body)} }
        .map { it.body }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({
          result.value = DataResult.success(it)
        },{
          Timber.e(it)
          result.value = DataResult.error(it)
        })
  }

  fun getMessagesByConversationId(id: Long): DataSource.Factory<Int, Message> = messageDao.getMessagesByConversationId(id)

  fun changeToReaded(ids: List<Long>) {
    // fromCallable defers the DAO update to the I/O scheduler, and nothing observes its result.
    Single.fromCallable { messageDao.changeToReaded(ids) }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.io())
      .subscribe()
  }

}
