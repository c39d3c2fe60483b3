/*
 * Builds a new PaymentService on every get call from the PaymentApi interface, a RequestContext
 * and a SchedulerProvider, after checking all three for null.
 */
package app.di2;

import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment3.PaymentService;
import kotlin.jvm.internal.Intrinsics;

public final class SpaStoreServiceProvider implements Factory {
    public final Provider<PaymentService.PaymentApi> spaApiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public SpaStoreServiceProvider(Provider<PaymentService.PaymentApi> spaApiProvider,
                                   Provider<RequestContext> parameterProvider,
                                   Provider<SchedulerProvider> apiErrorHandlerProvider) {
        this.spaApiProvider = spaApiProvider;
        this.parameterProvider = parameterProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public Object get() {
        // All three providers are called before any check. A provider that throws stops get before
        // the checks run.
        PaymentService.PaymentApi spaApi = spaApiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();

        // Each check throws NullPointerException with the given name, so the message identifies
        // which binding was null before PaymentService construction begins.
        Intrinsics.checkNotNullParameter(spaApi, "spaApi");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");

        return new PaymentService(spaApi, parameter, apiErrorHandler);
    }
}
