/*
 * Dagger injector that fills a SplashScreen's fatchAPI and presenter fields from two providers.
 * injectMembers rejects a null target, then sets fatchAPI before presenter, with one provider call
 * for each. The static inject methods set a single field and do not check the instance for null.
 */
package com.galreren.scilla.clo_android.splash;

import com.galreren.scilla.clo_android.retrofit.FatchAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<FatchAPI> fatchAPIProvider;

  private final Provider<SplashScreenMVP.Presenter> presenterProvider;

  public SplashScreen_MembersInjector(
      Provider<FatchAPI> fatchAPIProvider, Provider<SplashScreenMVP.Presenter> presenterProvider) {
    this.fatchAPIProvider = fatchAPIProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreen> create(
      Provider<FatchAPI> fatchAPIProvider, Provider<SplashScreenMVP.Presenter> presenterProvider) {
    return new SplashScreen_MembersInjector(fatchAPIProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // Checked up front, so a null target fails with a clear message instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so on SplashScreen they must stay visible within this
    // package and not private.
    instance.fatchAPI = fatchAPIProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only fatchAPI, and a null instance throws NullPointerException at the field write.
   */
  public static void injectFatchAPI(SplashScreen instance, Provider<FatchAPI> fatchAPIProvider) {
    instance.fatchAPI = fatchAPIProvider.get();
  }

  /**
   * Sets only presenter, pulling one new value from the provider.
   */
  public static void injectPresenter(
      SplashScreen instance, Provider<SplashScreenMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
