package app.di2;

import app.response.RequestContext;
import app.response.SchedulerProvider;
import es.a_2;
import payment3.PaymentService;
import ts.i_2;
import vo.b_2;

/**
 * Builds a PaymentService from the PaymentApi, a request context and the SchedulerProvider, which
 * is held as the error handler.
 */
public final class SpaStoreServiceProvider implements b_2 {
    public final a_2<PaymentService.PaymentApi> spaApiProvider;
    public final a_2<RequestContext> parameterProvider;
    public final a_2<SchedulerProvider> apiErrorHandlerProvider;

    public SpaStoreServiceProvider(a_2<PaymentService.PaymentApi> spaApiProvider,
                                   a_2<RequestContext> parameterProvider,
                                   a_2<SchedulerProvider> apiErrorHandlerProvider) {
        this.spaApiProvider = spaApiProvider;
        this.parameterProvider = parameterProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public Object get() {
        PaymentService.PaymentApi spaApi = spaApiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();

        // The API is checked under the name spaApi, which differs from the "api" used by the
        // sibling providers.
        i_2.f(spaApi, "spaApi");
        i_2.f(parameter, "parameter");
        i_2.f(apiErrorHandler, "apiErrorHandler");

        // The argument order is api, then context, then error handler.
        return new PaymentService(spaApi, parameter, apiErrorHandler);
    }
}
