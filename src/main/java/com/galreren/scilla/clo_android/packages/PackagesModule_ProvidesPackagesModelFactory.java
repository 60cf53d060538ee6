/*
 * Supplies PackagesMVP.Model to Dagger. On every get it asks the repository provider for a
 * repository and passes it to PackagesModule.providesPackagesModel. A null result from the module
 * becomes a NullPointerException carrying the quoted message.
 */
package com.galreren.scilla.clo_android.packages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackagesModule_ProvidesPackagesModelFactory implements Factory<PackagesMVP.Model> {
  private final PackagesModule module;

  private final Provider<PackagesRepository> packagesRepositoryProvider;

  public PackagesModule_ProvidesPackagesModelFactory(
      PackagesModule module, Provider<PackagesRepository> packagesRepositoryProvider) {
    this.module = module;
    this.packagesRepositoryProvider = packagesRepositoryProvider;
  }

  @Override
  public PackagesMVP.Model get() {
    // The repository is fetched anew on each get, and the module binding is unscoped, so every
    // model receives its own repository.
    return Preconditions.checkNotNull(
        module.providesPackagesModel(packagesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same module and provider.
   */
  public static Factory<PackagesMVP.Model> create(
      PackagesModule module, Provider<PackagesRepository> packagesRepositoryProvider) {
    return new PackagesModule_ProvidesPackagesModelFactory(module, packagesRepositoryProvider);
  }
}
