/*
 * Adapts APIModule.providesClient to Dagger's Factory. Each get returns a new OkHttpClient with a
 * BASIC logging interceptor rather than a shared one, create is the static entry point, and a null
 * result is rejected with a NullPointerException.
 */
package com.galreren.scilla.clo_android.retrofit;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class APIModule_ProvidesClientFactory implements Factory<OkHttpClient> {
  private final APIModule module;

  public APIModule_ProvidesClientFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    OkHttpClient result = module.providesClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<OkHttpClient> create(APIModule module) {
    return new APIModule_ProvidesClientFactory(module);
  }
}
