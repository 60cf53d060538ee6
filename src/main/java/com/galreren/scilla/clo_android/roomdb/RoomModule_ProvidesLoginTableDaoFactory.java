/*
 * Dagger factory for the LoginTableDao binding: each get() resolves the database through its
 * provider, calls the module's provider method with it and throws a NullPointerException if that
 * returns null. A static proxy exposes the module call directly to generated components.
 */
package com.galreren.scilla.clo_android.roomdb;

import com.galreren.scilla.clo_android.roomdb.Dao.LoginTableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesLoginTableDaoFactory implements Factory<LoginTableDao> {
  private final RoomModule module;

  /**
   * Called once per get(), so the module method receives whatever instance this provider yields.
   */
  private final Provider<CLORoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesLoginTableDaoFactory(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public LoginTableDao get() {
    return Preconditions.checkNotNull(
        module.providesLoginTableDao(demoDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor used by the component during wiring.
   */
  public static Factory<LoginTableDao> create(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesLoginTableDaoFactory(module, demoDatabaseProvider);
  }

  /** Proxies {@link RoomModule#providesLoginTableDao(CLORoomDatabase)}. */
  public static LoginTableDao proxyProvidesLoginTableDao(
      RoomModule instance, CLORoomDatabase demoDatabase) {
    return instance.providesLoginTableDao(demoDatabase);
  }
}
