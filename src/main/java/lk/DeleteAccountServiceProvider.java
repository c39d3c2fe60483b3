/*
 * A Dagger factory that builds a new DeleteAccountService from the AccountApi, the request context
 * and the SchedulerProvider. Each get() resolves the three providers again and checks them for
 * null before construction, so two calls give two services.
 */
package lk;

import dagger.internal.Factory;
import deleteaccount.DeleteAccountService;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a DeleteAccountService from its API, the request context and the error handler.
 */
public final class DeleteAccountServiceProvider implements Factory {
    public final Provider<DeleteAccountService.AccountApi> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    /**
     * Only keeps the providers; nothing is resolved until get().
     */
    public DeleteAccountServiceProvider(Provider<DeleteAccountService.AccountApi> api, Provider<RequestContext> parameter, Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        DeleteAccountService.AccountApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // Throws with the parameter named when any provider returned null, which stops
        // construction before it starts.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new DeleteAccountService(api, parameter, apiErrorHandler);
    }
}
