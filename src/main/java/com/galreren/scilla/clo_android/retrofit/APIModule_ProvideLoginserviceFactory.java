/*
 * Adapts APIModule.provideLoginservice to Dagger's Factory. Each get builds a new LoginAPI against
 * the login base URL with its own client, and a null from the module becomes a
 * NullPointerException.
 */
package com.galreren.scilla.clo_android.retrofit;

import dagger.internal.Factory;

public final class APIModule_ProvideLoginserviceFactory implements Factory<LoginAPI> {
  private final APIModule module;

  public APIModule_ProvideLoginserviceFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public LoginAPI get() {  
    LoginAPI result = module.provideLoginservice();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LoginAPI> create(APIModule module) {
    return new APIModule_ProvideLoginserviceFactory(module);
  }
}
