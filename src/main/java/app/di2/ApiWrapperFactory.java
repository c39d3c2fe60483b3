package app.di2;

import certona.CertonaClient;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the CertonaClient.Api from its provider in a new CertonaClient on every call.
 */
public final class ApiWrapperFactory implements Factory {
   public final javax.inject.Provider<CertonaClient.Api> apiProvider;

  @Override
  public final Object get() {
      CertonaClient.Api api = this.apiProvider.get();
      // Fails by name if the provider yields null, before the wrapper is built.
      Intrinsics.checkNotNullParameter(api, "api");
      return new CertonaClient(api);
   }
   
public ApiWrapperFactory(javax.inject.Provider<CertonaClient.Api> apiProvider) {
      this.apiProvider = apiProvider;
   }

}
