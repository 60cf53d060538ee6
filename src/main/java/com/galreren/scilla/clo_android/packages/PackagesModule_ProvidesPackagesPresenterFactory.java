/*
 * Supplies PackagesMVP.Presenter to Dagger. On every get it asks the model provider for a model
 * and passes it to PackagesModule.providesPackagesPresenter. A null result becomes a
 * NullPointerException with the quoted message.
 */
package com.galreren.scilla.clo_android.packages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackagesModule_ProvidesPackagesPresenterFactory implements Factory<PackagesMVP.Presenter> {
  private final PackagesModule module;

  private final Provider<PackagesMVP.Model> modelProvider;

  public PackagesModule_ProvidesPackagesPresenterFactory(
      PackagesModule module, Provider<PackagesMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PackagesMVP.Presenter get() {
    // Each get pulls a fresh model, which in turn pulls a fresh repository, so presenters share
    // nothing.
    return Preconditions.checkNotNull(
        module.providesPackagesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<PackagesMVP.Presenter> create(
      PackagesModule module, Provider<PackagesMVP.Model> modelProvider) {
    return new PackagesModule_ProvidesPackagesPresenterFactory(module, modelProvider);
  }
}
