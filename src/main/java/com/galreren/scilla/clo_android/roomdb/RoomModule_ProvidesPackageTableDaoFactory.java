/*
 * Dagger factory for the PackageTableDao binding: get() obtains the database from its provider,
 * asks the module's provider method for the DAO and raises a NullPointerException on a null
 * result. The static proxy offers the same module call without a factory instance.
 */
package com.galreren.scilla.clo_android.roomdb;

import com.galreren.scilla.clo_android.roomdb.Dao.PackageTableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesPackageTableDaoFactory implements Factory<PackageTableDao> {
  private final RoomModule module;

  /**
   * Consulted on every get() to supply the module method's database argument.
   */
  private final Provider<CLORoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesPackageTableDaoFactory(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public PackageTableDao get() {
    return Preconditions.checkNotNull(
        module.providesPackageTableDao(demoDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that the generated component uses to build this factory.
   */
  public static Factory<PackageTableDao> create(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesPackageTableDaoFactory(module, demoDatabaseProvider);
  }

  /** Proxies {@link RoomModule#providesPackageTableDao(CLORoomDatabase)}. */
  public static PackageTableDao proxyProvidesPackageTableDao(
      RoomModule instance, CLORoomDatabase demoDatabase) {
    return instance.providesPackageTableDao(demoDatabase);
  }
}
