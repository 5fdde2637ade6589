/*
 * Fills three fields of an existing ConversationsViewModel: messagesRepository, authRepository and
 * config. create or the constructor keeps one Provider per field. injectMembers calls get on each
 * provider once and hands each result to a matching static setter. The setters write straight into
 * the view model's fields, so those fields cannot be private. The static setters also let a single
 * field be set from a ready value, with no provider involved.
 */
package com.lanvinix.android.screens.messages.conversations;

import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.MessagesRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsViewModel_MembersInjector implements MembersInjector<ConversationsViewModel> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Config> configProvider;

  /**
   * The providers are stored without checks. A null provider fails only later, with a
   * NullPointerException, when injectMembers calls its get.
   */
  public ConversationsViewModel_MembersInjector(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Config> configProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ConversationsViewModel> create(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Config> configProvider) {
    return new ConversationsViewModel_MembersInjector(messagesRepositoryProvider, authRepositoryProvider, configProvider);}

  /**
   * Providers are read in this fixed order: messages, auth, config. If one get throws, fields set
   * before it keep their new values and the remaining fields are left as they were.
   */
  @Override
  public void injectMembers(ConversationsViewModel instance) {
    injectMessagesRepository(instance, messagesRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * A null instance throws a NullPointerException on the field write. A null repository is stored
   * as given.
   */
  public static void injectMessagesRepository(ConversationsViewModel instance,
      MessagesRepository messagesRepository) {
    instance.messagesRepository = messagesRepository;
  }

  public static void injectAuthRepository(ConversationsViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectConfig(ConversationsViewModel instance, Config config) {
    instance.config = config;
  }
}
