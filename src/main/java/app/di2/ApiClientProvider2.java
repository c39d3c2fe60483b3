/*
 * Dagger factory that builds a new FavoritesApi on each get() from three injected providers: the
 * favorites service, a RequestContext and a SchedulerProvider. All three values are fetched before
 * any is checked, and a null from any of them throws before the constructor runs.
 */
package app.di2;

import javax.inject.Provider;
import favorites.FavoritesApi;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class ApiClientProvider2 implements Factory {

    public final Provider<FavoritesApi.FavoritesService> apiProvider;

    public final Provider<RequestContext> parameterProvider;

    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public ApiClientProvider2(Provider<FavoritesApi.FavoritesService> apiProvider, Provider<RequestContext> parameterProvider, Provider<SchedulerProvider> apiErrorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.parameterProvider = parameterProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public final Object get() {
        Object api = this.apiProvider.get();
        Object parameter = this.parameterProvider.get();
        Object apiErrorHandler = this.apiErrorHandlerProvider.get();
        // Each check carries the parameter name, which appears in the exception message when that
        // value is null.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new FavoritesApi((FavoritesApi.FavoritesService) api, (RequestContext) parameter, (SchedulerProvider) apiErrorHandler);
    }
}
