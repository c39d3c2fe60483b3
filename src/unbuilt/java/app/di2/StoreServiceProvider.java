/*
 * Builds a new StoreSelectionService on every get call from the StoreSelectionApi interface, a
 * RequestContext and a SchedulerProvider. The interface is the type StoreSelectionApiProvider
 * produces.
 */
package app.di2;

import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import selection.StoreSelectionService;
import kotlin.jvm.internal.Intrinsics;

public final class StoreServiceProvider implements Factory {
    public final Provider<StoreSelectionService.StoreSelectionApi> apiProvider;

    public final Provider<RequestContext> parameterProvider;

    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public StoreServiceProvider(Provider<StoreSelectionService.StoreSelectionApi> api,
                                Provider<RequestContext> parameter,
                                Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        // All three values are fetched before any check, so a provider that throws stops get
        // before the null checks.
        StoreSelectionService.StoreSelectionApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();

        // Each check throws NullPointerException carrying the parameter name, so
        // StoreSelectionService is built only when all three values are present.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new StoreSelectionService(api, parameter, apiErrorHandler);
    }
}
