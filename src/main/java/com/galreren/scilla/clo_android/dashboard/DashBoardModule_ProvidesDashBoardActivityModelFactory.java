/*
 * Supplies the dashboard model by taking a repository from its provider and passing it to the
 * module's model method, rejecting a null result. The static create builds the factory from the
 * same two inputs.
 */
package com.galreren.scilla.clo_android.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashBoardModule_ProvidesDashBoardActivityModelFactory implements Factory<DashBoardFragmentMVP.Model> {
  private final DashBoardModule module;

  private final Provider<DashBoardRepository> dashBoardRepositoryProvider;

  public DashBoardModule_ProvidesDashBoardActivityModelFactory(DashBoardModule module,
      Provider<DashBoardRepository> dashBoardRepositoryProvider) {
    this.module = module;
    this.dashBoardRepositoryProvider = dashBoardRepositoryProvider;
  }

  @Override
  public DashBoardFragmentMVP.Model get() {
    // The repository provider is queried on every get before the module runs; a null model throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesDashBoardActivityModel(dashBoardRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashBoardFragmentMVP.Model> create(DashBoardModule module,
      Provider<DashBoardRepository> dashBoardRepositoryProvider) {
    return new DashBoardModule_ProvidesDashBoardActivityModelFactory(module, dashBoardRepositoryProvider);
  }
}
