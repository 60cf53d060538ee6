/*
 * Adapts APIModule.provideCLOData to Dagger's Factory. Each get call asks the module again, so
 * each FatchAPI comes with its own new OkHttpClient and Retrofit, and a null result ends in a
 * NullPointerException.
 */
package com.galreren.scilla.clo_android.retrofit;

import dagger.internal.Factory;

public final class APIModule_ProvideCLODataFactory implements Factory<FatchAPI> {
  private final APIModule module;

  public APIModule_ProvideCLODataFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public FatchAPI get() {  
    FatchAPI result = module.provideCLOData();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FatchAPI> create(APIModule module) {
    return new APIModule_ProvideCLODataFactory(module);
  }
}
