package lk;

import sylenex.BasketApi;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import javax.inject.Provider;
import ts.i_2;
import vo.b_2;

/**
 * Builds a BasketApi from its API, the request context and the error handler.
 */
public final class BasketApiProvider implements b_2 {
    public final Provider<BasketApi.BasketService> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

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
        i_2.f(api, "api");
        i_2.f(parameter, "parameter");
        i_2.f(apiErrorHandler, "apiErrorHandler");
        return new BasketApi(api, parameter, apiErrorHandler);
    }
}
