/*
 * A Dagger factory that builds a new BasketApi from the BasketService, the request context and the
 * SchedulerProvider. get() resolves all three providers on every call and then null-checks them,
 * so each call yields a separate instance.
 */
package lk;

import dagger.internal.Factory;
import sylenex.BasketApi;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a BasketApi from its API, the request context and the error handler.
 */
public final class BasketApiProvider implements Factory {
    public final Provider<BasketApi.BasketService> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    /**
     * Stores the providers unresolved; nothing is fetched until get().
     */
    public BasketApiProvider(Provider<BasketApi.BasketService> api, Provider<RequestContext> parameter, Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        BasketApi.BasketService api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // A null value from any provider throws here, with the parameter named, before
        // construction.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new BasketApi(api, parameter, apiErrorHandler);
    }
}
