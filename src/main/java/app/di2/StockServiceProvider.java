/*
 * Builds a new OrderRemoteSourceImpl on every get call from the OrderApi interface, a
 * RequestContext and a SchedulerProvider. The OrderApi interface comes from a provider of the type
 * StockApiProvider creates.
 */
package app.di2;

import app.order.repository.OrderRemoteSourceImpl;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class StockServiceProvider implements Factory {
    public final Provider<OrderRemoteSourceImpl.OrderApi> apiProvider;

    public final Provider<RequestContext> parameterProvider;

    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public StockServiceProvider(Provider<OrderRemoteSourceImpl.OrderApi> api,
                                Provider<RequestContext> parameter,
                                Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        OrderRemoteSourceImpl.OrderApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();

        // The three values are fetched before any check. A null throws NullPointerException naming
        // its parameter, so the constructor never receives it.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new OrderRemoteSourceImpl(api, parameter, apiErrorHandler);
    }
}
