/*
 * A Dagger factory that builds a new ReviewApiClient on each get(). It resolves the ReviewService,
 * the request context and the SchedulerProvider afresh, checks each for null, and then constructs
 * the client.
 */
package lk;

import app.response.RequestContext;
import app.response.SchedulerProvider;
import app.review3.ReviewApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a ReviewApiClient from its service, the request context and the error handler.
 */
public final class ReviewApiClientProvider implements Factory {
    public final Provider<ReviewApiClient.ReviewService> serviceProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    /**
     * Stores the providers; none is called until get().
     */
    public ReviewApiClientProvider(Provider<ReviewApiClient.ReviewService> service, Provider<RequestContext> parameter, Provider<SchedulerProvider> errorHandler) {
        this.serviceProvider = service;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        ReviewApiClient.ReviewService service = serviceProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // A null service is reported under the name "api", not "service"; the other two checks use
        // their own names, and any failure stops construction.
        Intrinsics.checkNotNullParameter(service, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new ReviewApiClient(service, parameter, apiErrorHandler);
    }
}
