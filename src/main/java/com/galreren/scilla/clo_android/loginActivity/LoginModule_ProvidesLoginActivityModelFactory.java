/*
 * Builds the login model on each get() call. It takes a repository from its provider, passes it to
 * LoginModule.providesLoginActivityModel, and rejects a null result.
 */
package com.galreren.scilla.clo_android.loginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginActivityModelFactory implements Factory<LoginActivityMVP.Model> {
  private final LoginModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginModule_ProvidesLoginActivityModelFactory(LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginActivityMVP.Model get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // before it reaches an injection site.
    return Preconditions.checkNotNull(module.providesLoginActivityModel(loginRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginActivityMVP.Model> create(LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginModule_ProvidesLoginActivityModelFactory(module, loginRepositoryProvider);
  }
}
