/*
 * Dagger factory for the FlashcardTableDao binding, which fetches the database from its provider
 * on each get(), hands it to the module's provider method and rejects a null result with a
 * NullPointerException. The static proxy calls the same module method without building a factory.
 */
package com.galreren.scilla.clo_android.roomdb;

import com.galreren.scilla.clo_android.roomdb.Dao.FlashcardTableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesFlashCardDaoFactory implements Factory<FlashcardTableDao> {
  private final RoomModule module;

  /**
   * Supplies the database argument; the factory adds no caching of its own.
   */
  private final Provider<CLORoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesFlashCardDaoFactory(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public FlashcardTableDao get() {
    return Preconditions.checkNotNull(
        module.providesFlashCardDao(demoDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lets a generated component create the factory while assembling its bindings.
   */
  public static Factory<FlashcardTableDao> create(
      RoomModule module, Provider<CLORoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesFlashCardDaoFactory(module, demoDatabaseProvider);
  }

  /** Proxies {@link RoomModule#providesFlashCardDao(CLORoomDatabase)}. */
  public static FlashcardTableDao proxyProvidesFlashCardDao(
      RoomModule instance, CLORoomDatabase demoDatabase) {
    return instance.providesFlashCardDao(demoDatabase);
  }
}
