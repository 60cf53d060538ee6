/*
 * Dagger factory for the PackageLessonTableDao binding, resolving the database from an injected
 * provider and passing it to the module's provider method on every get(). A null result is turned
 * into a NullPointerException with a fixed message, and the static proxy invokes the module method
 * directly for components that skip the factory.
 */
package com.galreren.scilla.clo_android.roomdb;

import com.galreren.scilla.clo_android.roomdb.Dao.PackageLessonTableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesPackageLessonTableDaoFactory implements Factory<PackageLessonTableDao> {
  private final RoomModule module;

  /**
   * Read on each get(); singleton behaviour comes from how the component scopes this provider.
   */
  private final Provider<CLORoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesPackageLessonTableDaoFactory(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public PackageLessonTableDao get() {
    return Preconditions.checkNotNull(
        module.providesPackageLessonTableDao(demoDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory creation hook the generated component calls when building its graph.
   */
  public static Factory<PackageLessonTableDao> create(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesPackageLessonTableDaoFactory(module, demoDatabaseProvider);
  }

  /** Proxies {@link RoomModule#providesPackageLessonTableDao(CLORoomDatabase)}. */
  public static PackageLessonTableDao proxyProvidesPackageLessonTableDao(
      RoomModule instance, CLORoomDatabase demoDatabase) {
    return instance.providesPackageLessonTableDao(demoDatabase);
  }
}
