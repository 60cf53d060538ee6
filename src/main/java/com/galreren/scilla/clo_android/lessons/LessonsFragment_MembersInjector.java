/*
 * Puts a presenter from the given Provider into a LessonsFragment's presenter field, either
 * through an injector instance from create or through the static injectPresenter.
 */
package com.galreren.scilla.clo_android.lessons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonsFragment_MembersInjector implements MembersInjector<LessonsFragment> {
  private final Provider<LessonFragmentMVP.Presenter> presenterProvider;

  public LessonsFragment_MembersInjector(Provider<LessonFragmentMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonsFragment> create(
      Provider<LessonFragmentMVP.Presenter> presenterProvider) {
    return new LessonsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LessonsFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LessonsFragment instance, Provider<LessonFragmentMVP.Presenter> presenterProvider) {
    // Calls the provider on every use, so whether each fragment gets a new presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }
}
