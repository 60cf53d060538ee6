/*
 * Returns a new LoginRepository from LoginModule on every get() call and needs no other
 * dependency. create() is the static entry point, and a null result throws with the message given
 * in get().
 */
package com.galreren.scilla.clo_android.loginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private final LoginModule module;

  public LoginModule_ProvidesLoginRepositoryFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginRepository get() {
    return Preconditions.checkNotNull(module.providesLoginRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRepository> create(LoginModule module) {
    return new LoginModule_ProvidesLoginRepositoryFactory(module);
  }
}
