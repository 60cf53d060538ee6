/*
 * Dagger factory that makes a Presenter on each get() by asking its provider for a Model and
 * passing it to the module's providesSplashScreenPresenter. A null result is rejected, and
 * create() builds the factory from the module and the model provider.
 */
package com.galreren.scilla.clo_android.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvidesSplashScreenPresenterFactory
    implements Factory<SplashScreenMVP.Presenter> {
  private final SplashScreenModule module;

  /**
   * Asked on every get(), so the model behind each presenter comes from a fresh provider call.
   */
  private final Provider<SplashScreenMVP.Model> modelProvider;

  public SplashScreenModule_ProvidesSplashScreenPresenterFactory(
      SplashScreenModule module, Provider<SplashScreenMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashScreenMVP.Presenter get() {
    // A null from the module throws NullPointerException here instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(
        module.providesSplashScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashScreenMVP.Presenter> create(
      SplashScreenModule module, Provider<SplashScreenMVP.Model> modelProvider) {
    return new SplashScreenModule_ProvidesSplashScreenPresenterFactory(module, modelProvider);
  }
}
