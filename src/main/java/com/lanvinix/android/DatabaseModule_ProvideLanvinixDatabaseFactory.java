/*
 * Supplies a PersistenceDatabase, the same type the DAO factories in this package request through
 * their Provider fields, by calling DatabaseModule.provideLanvinixDatabase. This class holds no
 * instance, so each get() calls the module method again.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLanvinixDatabaseFactory implements Factory<PersistenceDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLanvinixDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public PersistenceDatabase get() {
    return provideInstance(module);
  }

  /**
   * Static entry point that builds the database from a module without constructing a factory
   * object; it adds nothing beyond the null check in the proxy method.
   */
  public static PersistenceDatabase provideInstance(DatabaseModule module) {
    return proxyProvideLanvinixDatabase(module);
  }

  /**
   * Only stores the module; provideLanvinixDatabase is not called until get().
   */
  public static DatabaseModule_ProvideLanvinixDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLanvinixDatabaseFactory(module);
  }

  public static PersistenceDatabase proxyProvideLanvinixDatabase(DatabaseModule instance) {
    // This throws a NullPointerException when provideLanvinixDatabase returns null, so callers
    // never see a null database.
    return Preconditions.checkNotNull(
        instance.provideLanvinixDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
