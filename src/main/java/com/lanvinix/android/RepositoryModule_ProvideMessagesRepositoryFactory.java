/*
 * Assembles a MessagesRepository for Dagger from a network service, a MessageDao, a
 * ConversationDao and a scheduler provider, by calling RepositoryModule.provideMessagesRepository.
 * The constructor and create() store the module and four providers without resolving them. get()
 * goes through provideInstance, which resolves each provider once, and then through
 * proxyProvideMessagesRepository, which calls the module and rejects null. Nothing is cached, so
 * repeated get() calls repeat the whole path.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.dao.ConversationDao;
import com.lanvinix.android.data.local.db.dao.MessageDao;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.impl.MessagesRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMessagesRepositoryFactory
    implements Factory<MessagesRepository> {
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ConversationDao> conversationDaoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Assignment only; no DAO or service is touched until get() is called.
   */
  public RepositoryModule_ProvideMessagesRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call rebuilds through the module rather than returning a held instance.
   */
  @Override
  public MessagesRepository get() {
    return provideInstance(
        module,
        lanvinixServiceProvider,
        messageDaoProvider,
        conversationDaoProvider,
        schedulerProvider);
  }

  public static MessagesRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Providers resolve in the order service, message DAO, conversation DAO, scheduler provider,
    // matching the module's parameter order; an exception from one stops the rest.
    return proxyProvideMessagesRepository(
        module,
        lanvinixServiceProvider.get(),
        messageDaoProvider.get(),
        conversationDaoProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Same result as the constructor; useful where wiring code works through static factory methods.
   */
  public static RepositoryModule_ProvideMessagesRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RepositoryModule_ProvideMessagesRepositoryFactory(
        module,
        lanvinixServiceProvider,
        messageDaoProvider,
        conversationDaoProvider,
        schedulerProvider);
  }

  public static MessagesRepository proxyProvideMessagesRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      MessageDao messageDao,
      ConversationDao conversationDao,
      SchedulerProvider schedulerProvider) {
    // A null from provideMessagesRepository makes Dagger's checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessagesRepository(
            lanvinixService, messageDao, conversationDao, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
