/*
 * Supplies an ApartmentRepository to Dagger by calling RepositoryModule.provideApartmentRepository
 * with a network service, two apartment DAOs, a scheduler provider and a FavoredSyncModelDao.
 * Construction, directly or through create(), only stores the module and the five providers;
 * nothing is resolved until get(). get() routes through provideInstance, which unwraps each
 * provider once. It then goes through proxyProvideApartmentRepository, which calls the module and
 * refuses a null result. The two static methods let wiring code skip the factory object when it
 * already holds providers or plain values.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.dao.CreateApartmentErrorsDao;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApartmentRepositoryFactory
    implements Factory<ApartmentRepository> {
  /**
   * Target of the final module call; it is not null-checked here, so a null only surfaces as an
   * exception when get() runs.
   */
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<DetailApartmentDao> detailApartmentDaoProvider;

  private final Provider<CreateApartmentErrorsDao> createApartmentErrorsDaoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider;

  /**
   * Only keeps references and calls no provider, so building this factory resolves none of the
   * five dependencies.
   */
  public RepositoryModule_ProvideApartmentRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<DetailApartmentDao> detailApartmentDaoProvider,
      Provider<CreateApartmentErrorsDao> createApartmentErrorsDaoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.detailApartmentDaoProvider = detailApartmentDaoProvider;
    this.createApartmentErrorsDaoProvider = createApartmentErrorsDaoProvider;
    this.schedulerProvider = schedulerProvider;
    this.favoredSyncModelDaoProvider = favoredSyncModelDaoProvider;
  }

  /**
   * Holds no cached result: every call goes back through the providers and the module.
   */
  @Override
  public ApartmentRepository get() {
    return provideInstance(
        module,
        lanvinixServiceProvider,
        detailApartmentDaoProvider,
        createApartmentErrorsDaoProvider,
        schedulerProvider,
        favoredSyncModelDaoProvider);
  }

  public static ApartmentRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<DetailApartmentDao> detailApartmentDaoProvider,
      Provider<CreateApartmentErrorsDao> createApartmentErrorsDaoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider) {
    // Each provider is unwrapped exactly once per call, in the order service, detail DAO, errors
    // DAO, scheduler provider, favourite DAO. Whether two get() calls share the same objects
    // depends on those providers, not on this class.
    return proxyProvideApartmentRepository(
        module,
        lanvinixServiceProvider.get(),
        detailApartmentDaoProvider.get(),
        createApartmentErrorsDaoProvider.get(),
        schedulerProvider.get(),
        favoredSyncModelDaoProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same six arguments; the providers are stored,
   * not resolved.
   */
  public static RepositoryModule_ProvideApartmentRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<DetailApartmentDao> detailApartmentDaoProvider,
      Provider<CreateApartmentErrorsDao> createApartmentErrorsDaoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider) {
    return new RepositoryModule_ProvideApartmentRepositoryFactory(
        module,
        lanvinixServiceProvider,
        detailApartmentDaoProvider,
        createApartmentErrorsDaoProvider,
        schedulerProvider,
        favoredSyncModelDaoProvider);
  }

  public static ApartmentRepository proxyProvideApartmentRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      DetailApartmentDao detailApartmentDao,
      CreateApartmentErrorsDao createApartmentErrorsDao,
      SchedulerProvider schedulerProvider,
      FavoredSyncModelDao favoredSyncModelDao) {
    // The module call runs first and its result is then checked; a null return makes Dagger's
    // checkNotNull throw a NullPointerException carrying this message instead of handing null
    // onward.
    return Preconditions.checkNotNull(
        instance.provideApartmentRepository(
            lanvinixService,
            detailApartmentDao,
            createApartmentErrorsDao,
            schedulerProvider,
            favoredSyncModelDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
