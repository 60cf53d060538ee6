/*
 * Injects the fragment's presenter field from a Provider of FlashcardDetailMVP.Presenter, so the
 * fragment gets its presenter without building one. injectMembers checks for a null fragment
 * first, while the static injectPresenter assigns with no check.
 */
package com.galreren.scilla.clo_android.flashcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashcardDetailFragment_MembersInjector implements MembersInjector<FlashcardDetailFragment> {
  private final Provider<FlashcardDetailMVP.Presenter> presenterProvider;

  public FlashcardDetailFragment_MembersInjector(
      Provider<FlashcardDetailMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlashcardDetailFragment> create(
      Provider<FlashcardDetailMVP.Presenter> presenterProvider) {
    return new FlashcardDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FlashcardDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the fragment receives whatever instance the provider
    // hands out at injection time.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FlashcardDetailFragment instance,
      Provider<FlashcardDetailMVP.Presenter> presenterProvider) {
    // Unlike injectMembers, a null instance is not checked here and fails on the field write.
    instance.presenter = presenterProvider.get();
  }
}
