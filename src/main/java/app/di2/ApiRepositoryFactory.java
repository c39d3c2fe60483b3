/*
 * Builds a new DeleteAccountService on every get call from an account API, a request context and a
 * scheduler provider. All three providers are resolved first, then each result is checked for
 * null, and only then is the service constructed.
 */
package app.di2;

import dagger.internal.Factory;
import deleteaccount.DeleteAccountService;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ApiRepositoryFactory implements Factory {
    public final javax.inject.Provider<DeleteAccountService.AccountApi> apiProvider;

   public final javax.inject.Provider<RequestContext> parameterProvider;

   public final javax.inject.Provider<SchedulerProvider> apiErrorHandlerProvider;

    public ApiRepositoryFactory(javax.inject.Provider<DeleteAccountService.AccountApi> provider1, javax.inject.Provider<RequestContext> provider2, javax.inject.Provider<SchedulerProvider> provider3) {
      this.apiProvider = provider1;
      this.parameterProvider = provider2;
      this.apiErrorHandlerProvider = provider3;
   }

   @Override
   public final Object get() {
      DeleteAccountService.AccountApi api = this.apiProvider.get();
      RequestContext parameter = this.parameterProvider.get();
      SchedulerProvider apiErrorHandler = this.apiErrorHandlerProvider.get();

      // These checks run only after all three get calls have been made. The first null found in
      // this order throws and names its parameter, so the service is never built with a missing
      // dependency.
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
      return new DeleteAccountService(api, parameter, apiErrorHandler);
   }
}
