/*
 * Supplies a CacheDatabase by calling DatabaseModule.provideCacheDatabase with no other inputs.
 * The factory keeps no instance, so each get() call invokes the module method again.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideCacheDatabaseFactory implements Factory<CacheDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideCacheDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public CacheDatabase get() {
    return provideInstance(module);
  }

  public static CacheDatabase provideInstance(DatabaseModule module) {
    return proxyProvideCacheDatabase(module);
  }

  public static DatabaseModule_ProvideCacheDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideCacheDatabaseFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the given message instead of being
   * handed to the injection target.
   */
  public static CacheDatabase proxyProvideCacheDatabase(DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCacheDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
