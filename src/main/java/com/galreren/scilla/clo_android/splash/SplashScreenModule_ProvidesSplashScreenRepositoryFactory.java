/*
 * Dagger factory that returns the module's repository on each get(), failing on null. It takes no
 * other providers because the module method needs only the App it already holds.
 */
package com.galreren.scilla.clo_android.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScreenModule_ProvidesSplashScreenRepositoryFactory
    implements Factory<SplashScreenRepository> {
  private final SplashScreenModule module;

  public SplashScreenModule_ProvidesSplashScreenRepositoryFactory(SplashScreenModule module) {
    this.module = module;
  }

  @Override
  public SplashScreenRepository get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.providesSplashScreenRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashScreenRepository> create(
      SplashScreenModule module) {
    return new SplashScreenModule_ProvidesSplashScreenRepositoryFactory(module);
  }
}
