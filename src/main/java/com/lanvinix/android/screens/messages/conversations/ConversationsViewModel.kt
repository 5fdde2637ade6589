/*
 * Keeps a paged list of conversations for the messages screen and fetches more from the network as
 * the list runs out. The paged list reads from the repository's conversation source, and its
 * boundary callback asks the repository to fetch, with results written into networkDataResult. An
 * observer on that LiveData copies the reported total into total, which then decides whether
 * reaching the end of the list triggers another fetch.
 */
package com.lanvinix.android.screens.messages.conversations

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.MessagesRepository
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.messages.Conversation
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class ConversationsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val PAGE_SIZE: Int = 20
        /**
         * Every request asks for page 1; how much is fetched is varied only through the limit.
         */
        private const val PAGE: Int = 1
    }

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var messagesRepository: MessagesRepository

    /**
     * Server-reported count of conversations, kept current by totalObserver; it starts at 0, so
     * until a result arrives, reaching the list end fetches nothing.
     */
    var total: Int = 0

    val networkDataResult: MutableLiveData<DataResult<PaginatedItems<Conversation>>>

    /**
     * Pages of 20 with no placeholders; the next page is requested once the user is within 3 items
     * of the loaded edge.
     */
    private val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(3)
            .setEnablePlaceholders(false)
            .build()

    private val totalObserver: Observer<DataResult<PaginatedItems<Conversation>>>

    val conversations: LiveData<PagedList<Conversation>>


    init {
        networkDataResult = MutableLiveData()

        (getApplication() as App).applicationComponent.inject(this)

        totalObserver = Observer { t ->
            total = (t?.data?.total).safe()
        }

        // Needs the injected messagesRepository, so it must stay after the inject call above.
        conversations = LivePagedListBuilder(messagesRepository.getConversations(), pagedListConfig)
                .setBoundaryCallback(ConversationsBoundaryCallback(messagesRepository))
                .build()

        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        networkDataResult.observeForever(totalObserver)
    }


    override fun onCleared() {
        super.onCleared()
        networkDataResult.removeObserver(totalObserver)
    }


    fun refreshConversations(isFirstLoading: Boolean) {
        // A first load asks for one page; a later refresh asks for as many items as the list now
        // holds, e.g. 40 shown gives limit 40, so the reload covers everything on screen.
        val limit = if (isFirstLoading) {
            PAGE_SIZE
        } else {
            (conversations.value?.size).safe()
        }

        messagesRepository.loadConversations(config.appUserType.api, PAGE, limit, networkDataResult, isFirstLoading)
    }


    fun refreshAuthData() {
        authRepository.refreshAuthData(true)
    }


    inner class ConversationsBoundaryCallback(private val messagesRepository: MessagesRepository)
        : PagedList.BoundaryCallback<Conversation>() {

        /**
         * Runs when the source has no rows at all, starting a first load of 20 items.
         */
        override fun onZeroItemsLoaded() {
            refreshConversations(true)
        }


        override fun onItemAtEndLoaded(itemAtEnd: Conversation) {
            // load more items
            val listSize = (conversations.value?.size).safe()
            // Example: with total 45 and 20 shown, page 1 with limit 45 is requested, fetching the
            // remainder in one call; with 45 shown nothing is requested.
            if (listSize < total) {
                messagesRepository.loadConversations(config.appUserType.api, PAGE, total, networkDataResult)
            }
        }
    }
}
