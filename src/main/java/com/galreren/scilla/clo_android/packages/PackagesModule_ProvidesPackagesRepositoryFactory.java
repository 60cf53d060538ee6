/*
 * Supplies PackagesRepository by calling PackagesModule.providesPackagesRepository on each get,
 * with no other dependencies. A null result is rejected with a NullPointerException.
 */
package com.galreren.scilla.clo_android.packages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackagesModule_ProvidesPackagesRepositoryFactory implements Factory<PackagesRepository> {
  private final PackagesModule module;

  public PackagesModule_ProvidesPackagesRepositoryFactory(PackagesModule module) {
    this.module = module;
  }

  @Override
  public PackagesRepository get() {
    // Each call creates a new repository through the module.
    return Preconditions.checkNotNull(
        module.providesPackagesRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackagesRepository> create(PackagesModule module) {
    return new PackagesModule_ProvidesPackagesRepositoryFactory(module);
  }
}
