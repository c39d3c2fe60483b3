/*
 * A Dagger factory that resolves two ProductApi providers, a RequestContext and a
 * SchedulerProvider, checks all four for null by name, and builds a new
 * app.product2.ProductSearchRepository from the second API, the context and the scheduler
 * provider.
 */
package app.di2;

import app.product2.ProductApi;
import app.product2.ProductSearchRepository;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ProductServiceProvider implements Factory {
    public final Provider<app.product2.ProductApi> apiProvider;
    /**
     * Both API fields have the same type, since the imported ProductApi is
     * app.product2.ProductApi. They differ only in which provider is passed in.
     */
    public final Provider<ProductApi> productSpaApiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public ProductServiceProvider(Provider<app.product2.ProductApi> api,
                                  Provider<ProductApi> spaApi,
                                  Provider<RequestContext> parameter,
                                  Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.productSpaApiProvider = spaApi;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        app.product2.ProductApi api = apiProvider.get();
        ProductApi spa = productSpaApiProvider.get();
        RequestContext param = parameterProvider.get();
        SchedulerProvider errorHandler = apiErrorHandlerProvider.get();

        // All four values are fetched before any check, so a provider that throws fails before
        // these run. A null then raises NullPointerException naming the Kotlin parameter.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(spa, "productSpaApi");
        Intrinsics.checkNotNullParameter(param, "parameter");
        Intrinsics.checkNotNullParameter(errorHandler, "apiErrorHandler");

        return new ProductSearchRepository(spa, param, errorHandler);
    }
}
