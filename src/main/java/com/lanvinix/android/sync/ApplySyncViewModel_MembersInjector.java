/*
 * Gives an ApplySyncViewModel its ApplySyncModelDao, following Dagger's MembersInjector contract
 * with a single provider held since construction.
 */
package com.lanvinix.android.sync;

import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplySyncViewModel_MembersInjector implements MembersInjector<ApplySyncViewModel> {
  private final Provider<ApplySyncModelDao> applySyncModelDaoProvider;

  public ApplySyncViewModel_MembersInjector(
      Provider<ApplySyncModelDao> applySyncModelDaoProvider) {
    this.applySyncModelDaoProvider = applySyncModelDaoProvider;
  }

  public static MembersInjector<ApplySyncViewModel> create(
      Provider<ApplySyncModelDao> applySyncModelDaoProvider) {
    return new ApplySyncViewModel_MembersInjector(applySyncModelDaoProvider);
  }

  @Override
  public void injectMembers(ApplySyncViewModel instance) {
    // Each call asks the provider again rather than caching the value, so repeated injection may
    // assign a different DAO object, depending on how the provider is bound.
    injectApplySyncModelDao(instance, applySyncModelDaoProvider.get());
  }

  public static void injectApplySyncModelDao(ApplySyncViewModel instance,
      ApplySyncModelDao applySyncModelDao) {
    instance.applySyncModelDao = applySyncModelDao;
  }
}
