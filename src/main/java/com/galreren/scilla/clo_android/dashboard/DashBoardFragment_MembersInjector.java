/*
 * Fills a dashboard fragment's presenter field from a presenter provider. The instance method
 * rejects a null fragment; the static helper doesn't check.
 */
package com.galreren.scilla.clo_android.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  private final Provider<DashBoardFragmentMVP.Presenter> presenterProvider;

  public DashBoardFragment_MembersInjector(Provider<DashBoardFragmentMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashBoardFragment> create(
      Provider<DashBoardFragmentMVP.Presenter> presenterProvider) {
    return new DashBoardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashBoardFragment instance) {
    // A null fragment fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DashBoardFragment instance,
      Provider<DashBoardFragmentMVP.Presenter> presenterProvider) {
    // Asks the provider on every call; a null instance throws NullPointerException at this
    // assignment.
    instance.presenter = presenterProvider.get();
  }
}
