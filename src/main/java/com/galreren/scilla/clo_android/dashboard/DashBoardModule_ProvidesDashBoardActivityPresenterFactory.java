/*
 * Supplies the dashboard presenter by pulling a model from its provider and handing it to the
 * module's presenter method. The static create wraps the same constructor.
 */
package com.galreren.scilla.clo_android.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashBoardModule_ProvidesDashBoardActivityPresenterFactory implements Factory<DashBoardFragmentMVP.Presenter> {
  private final DashBoardModule module;

  private final Provider<DashBoardFragmentMVP.Model> modelProvider;

  public DashBoardModule_ProvidesDashBoardActivityPresenterFactory(DashBoardModule module,
      Provider<DashBoardFragmentMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DashBoardFragmentMVP.Presenter get() {
    // Each get first asks the model provider, which may build a repository and a model in turn; a
    // null presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.providesDashBoardActivityPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashBoardFragmentMVP.Presenter> create(DashBoardModule module,
      Provider<DashBoardFragmentMVP.Model> modelProvider) {
    return new DashBoardModule_ProvidesDashBoardActivityPresenterFactory(module, modelProvider);
  }
}
