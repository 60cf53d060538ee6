/*
 * Dagger factory for the CharacterTableDao binding: get() pulls the database from the injected
 * provider, passes it to the module's provider method and checks the result. A null from the
 * module throws a NullPointerException with the message shown, and the static proxy lets a
 * component call the module method directly without a factory instance.
 */
package com.galreren.scilla.clo_android.roomdb;

import com.galreren.scilla.clo_android.roomdb.Dao.CharacterTableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesCharacterTableDaoFactory implements Factory<CharacterTableDao> {
  private final RoomModule module;

  /**
   * Queried afresh on every get(); any caching depends on the provider passed in.
   */
  private final Provider<CLORoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesCharacterTableDaoFactory(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public CharacterTableDao get() {
    return Preconditions.checkNotNull(
        module.providesCharacterTableDao(demoDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point a component uses to wire this factory into its graph.
   */
  public static Factory<CharacterTableDao> create(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesCharacterTableDaoFactory(module, demoDatabaseProvider);
  }

  /** Proxies {@link RoomModule#providesCharacterTableDao(CLORoomDatabase)}. */
  public static CharacterTableDao proxyProvidesCharacterTableDao(
      RoomModule instance, CLORoomDatabase demoDatabase) {
    return instance.providesCharacterTableDao(demoDatabase);
  }
}
