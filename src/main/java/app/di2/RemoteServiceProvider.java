/*
 * A Dagger factory that builds a new SearchRequester on every get call from the StoreSearchService
 * interface, a RequestContext and a SchedulerProvider. The interface type is the one
 * RemoteApiProvider produces.
 */
package app.di2;

import app.productsearch.viewmodel.SearchRequester;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteServiceProvider implements Factory {
    public final Provider<SearchRequester.StoreSearchService> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public RemoteServiceProvider(Provider<SearchRequester.StoreSearchService> api,
                                 Provider<RequestContext> parameter,
                                 Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        SearchRequester.StoreSearchService api = apiProvider.get();
        RequestContext param = parameterProvider.get();
        SchedulerProvider errorHandler = apiErrorHandlerProvider.get();

        // All three values are fetched before any check. Each check throws NullPointerException
        // carrying the constructor parameter name, so a missing binding is reported before
        // SearchRequester is built.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(param, "parameter");
        Intrinsics.checkNotNullParameter(errorHandler, "apiErrorHandler");

        return new SearchRequester(api, param, errorHandler);
    }
}
