/*
 * Hands ChatViewModel to ViewModelProvider. The cast is unchecked, so a request for any other
 * class fails only where the result is used.
 */
package com.lanvinix.android.screens.messages.chat

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class ChatViewModelFactory(private val application: Application, private val conversationId: Long): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ChatViewModel(application) as T
    }

}
