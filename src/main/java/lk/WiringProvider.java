/*
 * A Dagger factory that builds a new Wiring each time get() runs. It resolves the Callback, the
 * request context and the SchedulerProvider, null-checks all three, and passes them to the
 * constructor.
 */
package lk;

import app.basket.Wiring;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a Wiring from its API, the request context and the error handler.
 */
public final class WiringProvider implements Factory {
    public final Provider<Wiring.Callback> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    /**
     * Keeps the providers unresolved until get().
     */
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
        // Throws, naming the parameter, if any provider produced null, so Wiring is never
        // constructed with a missing dependency.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new Wiring(api, parameter, apiErrorHandler);
    }
}
