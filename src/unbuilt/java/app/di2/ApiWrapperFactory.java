package app.di2;

import remote.ApiWrapper;

/**
 * Wraps the ApiWrapper.Api from its provider in a new ApiWrapper on every call.
 */
public final class ApiWrapperFactory implements vo.b_2 {
   public final javax.inject.Provider<ApiWrapper.Api> apiProvider;

  @Override
  public final Object get() {
      ApiWrapper.Api api = this.apiProvider.get();
      // Fails by name if the provider yields null, before the wrapper is built.
      ts.i_2.f(api, "api");
      return new ApiWrapper(api);
   }
   
public ApiWrapperFactory(javax.inject.Provider<ApiWrapper.Api> apiProvider) {
      this.apiProvider = apiProvider;
   }

}
