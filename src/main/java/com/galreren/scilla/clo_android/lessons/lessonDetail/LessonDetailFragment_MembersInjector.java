/*
 * Sets a LessonDetailFragment's presenter field from a Provider, either through an injector
 * instance built by create or through the static injectPresenter.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailFragment_MembersInjector
    implements MembersInjector<LessonDetailFragment> {
  private final Provider<LessonDetailMVP.Presenter> presenterProvider;

  public LessonDetailFragment_MembersInjector(
      Provider<LessonDetailMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonDetailFragment> create(
      Provider<LessonDetailMVP.Presenter> presenterProvider) {
    return new LessonDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LessonDetailFragment instance) {
    // Refuses a null fragment before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LessonDetailFragment instance, Provider<LessonDetailMVP.Presenter> presenterProvider) {
    // Each injection calls the provider again for its value, so sharing depends on that provider.
    instance.presenter = presenterProvider.get();
  }
}
