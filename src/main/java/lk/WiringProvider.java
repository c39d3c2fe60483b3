package lk;

import app.basket.Wiring;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import javax.inject.Provider;
import ts.i_2;
import vo.b_2;

/**
 * Builds a Wiring from its API, the request context and the error handler.
 */
public final class WiringProvider implements b_2 {
    public final Provider<Wiring.Callback> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public WiringProvider(Provider<Wiring.Callback> api, Provider<RequestContext> parameter, Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        Wiring.Callback api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        i_2.f(api, "api");
        i_2.f(parameter, "parameter");
        i_2.f(apiErrorHandler, "apiErrorHandler");
        return new Wiring(api, parameter, apiErrorHandler);
    }
}
