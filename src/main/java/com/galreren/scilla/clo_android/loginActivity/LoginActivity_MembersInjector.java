/*
 * Fills the presenter and the two API fields of LoginActivity by calling get on the matching
 * provider, either all three at once through injectMembers or one at a time through the static
 * helpers. Whether each call returns a new or a shared instance depends on the providers passed to
 * the constructor or to create.
 */
package com.galreren.scilla.clo_android.loginActivity;

import com.galreren.scilla.clo_android.retrofit.FatchAPI;
import com.galreren.scilla.clo_android.retrofit.LoginAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginAPI> loginAPIProvider;
  private final Provider<FatchAPI> fatchAPIProvider;
  private final Provider<LoginActivityMVP.Presenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginAPI> loginAPIProvider,
      Provider<FatchAPI> fatchAPIProvider,
      Provider<LoginActivityMVP.Presenter> presenterProvider) {
    this.loginAPIProvider = loginAPIProvider;
    this.fatchAPIProvider = fatchAPIProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginAPI> loginAPIProvider,
      Provider<FatchAPI> fatchAPIProvider,
      Provider<LoginActivityMVP.Presenter> presenterProvider) {
    return new LoginActivity_MembersInjector(loginAPIProvider, fatchAPIProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails fast with a clear message instead of a bare field access on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginAPI = loginAPIProvider.get();
    instance.fatchAPI = fatchAPIProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static helpers each set a single field and skip the null check that injectMembers makes.
   */
  public static void injectLoginAPI(LoginActivity instance, Provider<LoginAPI> loginAPIProvider) {
    instance.loginAPI = loginAPIProvider.get();
  }

  public static void injectFatchAPI(LoginActivity instance, Provider<FatchAPI> fatchAPIProvider) {
    instance.fatchAPI = fatchAPIProvider.get();
  }

  public static void injectPresenter(
      LoginActivity instance, Provider<LoginActivityMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
