/*
 * Supplies Gson to Dagger from ApplicationModule.provideGson, which needs an ApplySyncModelDao and
 * a FavoredSyncModelDao. The factory keeps Providers for both and resolves them only inside
 * provideInstance, so each get fetches both DAOs and then calls the module.
 */
package com.lanvinix.android;

import com.google.gson.Gson;
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao;
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  /**
   * Stored as Providers rather than instances, so constructing the factory obtains no DAO.
   */
  private final Provider<ApplySyncModelDao> applySyncModelDaoProvider;

  private final Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module,
      Provider<ApplySyncModelDao> applySyncModelDaoProvider,
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider) {
    this.module = module;
    this.applySyncModelDaoProvider = applySyncModelDaoProvider;
    this.favoredSyncModelDaoProvider = favoredSyncModelDaoProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(module, applySyncModelDaoProvider, favoredSyncModelDaoProvider);
  }

  public static Gson provideInstance(ApplicationModule module,
      Provider<ApplySyncModelDao> applySyncModelDaoProvider,
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider) {
    // Arguments are evaluated left to right, so the apply DAO provider is asked before the favored
    // one.
    return proxyProvideGson(module, applySyncModelDaoProvider.get(), favoredSyncModelDaoProvider.get());
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module,
      Provider<ApplySyncModelDao> applySyncModelDaoProvider,
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider) {
    return new ApplicationModule_ProvideGsonFactory(module, applySyncModelDaoProvider, favoredSyncModelDaoProvider);
  }

  public static Gson proxyProvideGson(ApplicationModule instance,
      ApplySyncModelDao applySyncModelDao, FavoredSyncModelDao favoredSyncModelDao) {
    // Passes the DAOs in the module method's parameter order, and a null Gson raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(applySyncModelDao, favoredSyncModelDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
