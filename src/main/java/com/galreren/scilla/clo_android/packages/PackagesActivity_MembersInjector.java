/*
 * Sets the two @Inject fields of PackagesActivity from Dagger providers. injectMembers assigns
 * both fields, and the static helpers assign one each. The fields are package-private, so this
 * class must sit in the same package to write them directly.
 */
package com.galreren.scilla.clo_android.packages;

import com.galreren.scilla.clo_android.retrofit.FatchAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesActivity_MembersInjector implements MembersInjector<PackagesActivity> {
  private final Provider<PackagesMVP.Presenter> presenterProvider;

  private final Provider<FatchAPI> fatchAPIProvider;

  public PackagesActivity_MembersInjector(
      Provider<PackagesMVP.Presenter> presenterProvider,
      Provider<FatchAPI> fatchAPIProvider) {
    this.presenterProvider = presenterProvider;
    this.fatchAPIProvider = fatchAPIProvider;
  }

  public static MembersInjector<PackagesActivity> create(
      Provider<PackagesMVP.Presenter> presenterProvider,
      Provider<FatchAPI> fatchAPIProvider) {
    return new PackagesActivity_MembersInjector(presenterProvider, fatchAPIProvider);
  }

  @Override
  public void injectMembers(PackagesActivity instance) {
    // A null activity is rejected with a NullPointerException before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two assignments do not depend on each other; each asks its provider afresh on every
    // call.
    instance.presenter = presenterProvider.get();
    instance.fatchAPI = fatchAPIProvider.get();
  }

  public static void injectPresenter(
      PackagesActivity instance, Provider<PackagesMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFatchAPI(
      PackagesActivity instance, Provider<FatchAPI> fatchAPIProvider) {
    instance.fatchAPI = fatchAPIProvider.get();
  }
}
