/*
 * Dagger factory for the database binding itself: get() returns the module's stored database and
 * throws a NullPointerException if the module holds null. Unlike the DAO factories it needs no
 * other provider, and the DAO factories receive its result through their providers.
 */
package com.galreren.scilla.clo_android.roomdb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<CLORoomDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public CLORoomDatabase get() {
    // The null check guards against the module's field never having been set.
    return Preconditions.checkNotNull(
        module.providesRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CLORoomDatabase> create(RoomModule module) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module);
  }

  /** Proxies {@link RoomModule#providesRoomDatabase()}. */
  public static CLORoomDatabase proxyProvidesRoomDatabase(RoomModule instance) {
    return instance.providesRoomDatabase();
  }
}
