/*
 * Supplies the dashboard repository by calling the module's repository method, which takes no
 * other inputs.
 */
package com.galreren.scilla.clo_android.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashBoardModule_ProvidesDashBoardRepositoryFactory implements Factory<DashBoardRepository> {
  private final DashBoardModule module;

  public DashBoardModule_ProvidesDashBoardRepositoryFactory(DashBoardModule module) {
    this.module = module;
  }

  @Override
  public DashBoardRepository get() {
    // Each get calls the module again, which constructs a new repository; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesDashBoardRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashBoardRepository> create(DashBoardModule module) {
    return new DashBoardModule_ProvidesDashBoardRepositoryFactory(module);
  }
}
