/*
 * Builds the login presenter on each get() call by taking a model from its provider and handing it
 * to LoginModule.providesLoginActivityPresenter. Because the module method is unscoped, every call
 * returns a new presenter.
 */
package com.galreren.scilla.clo_android.loginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginActivityPresenterFactory implements Factory<LoginActivityMVP.Presenter> {
  private final LoginModule module;

  private final Provider<LoginActivityMVP.Model> modelProvider;

  public LoginModule_ProvidesLoginActivityPresenterFactory(LoginModule module,
      Provider<LoginActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginActivityMVP.Presenter get() {
    // The model is fetched before the module method runs, so a failure building it surfaces here.
    // A null presenter throws with this message.
    return Preconditions.checkNotNull(module.providesLoginActivityPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginActivityMVP.Presenter> create(LoginModule module,
      Provider<LoginActivityMVP.Model> modelProvider) {
    return new LoginModule_ProvidesLoginActivityPresenterFactory(module, modelProvider);
  }
}
