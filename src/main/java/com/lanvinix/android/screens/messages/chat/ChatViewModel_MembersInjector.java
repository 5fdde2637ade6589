/*
 * Sets the messagesRepository and config fields of a ChatViewModel that already exists, taking
 * each value from a javax.inject Provider. The constructor or create stores the two providers.
 * injectMembers asks each provider for a value, repository first, and passes each result to a
 * static setter. The setters write the fields directly, so those fields must be reachable from
 * this package.
 */
package com.lanvinix.android.screens.messages.chat;

import com.lanvinix.android.data.repository.impl.MessagesRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<Config> configProvider;

  public ChatViewModel_MembersInjector(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<Config> configProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<MessagesRepository> messagesRepositoryProvider, Provider<Config> configProvider) {
    return new ChatViewModel_MembersInjector(messagesRepositoryProvider, configProvider);}

  /**
   * The instance is already constructed, so its constructor runs before these fields are set.
   * Calling this again replaces both fields with whatever the providers return next.
   */
  @Override
  public void injectMembers(ChatViewModel instance) {
    injectMessagesRepository(instance, messagesRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectMessagesRepository(ChatViewModel instance,
      MessagesRepository messagesRepository) {
    instance.messagesRepository = messagesRepository;
  }

  public static void injectConfig(ChatViewModel instance, Config config) {
    instance.config = config;
  }
}
