/*
 * Builds a new StoreRemoteSourceImpl on every get call from the StoreApi interface and a
 * RequestContext. Unlike most sibling service factories, it takes no SchedulerProvider.
 */
package app.di2;

import app.response.RequestContext;
import app.store.StoreRemoteSourceImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SearchServiceProvider implements Factory {
    public final Provider<StoreRemoteSourceImpl.StoreApi> apiProvider;
    public final Provider<RequestContext> parameterProvider;

    public SearchServiceProvider(Provider<StoreRemoteSourceImpl.StoreApi> apiProvider,
                                 Provider<RequestContext> parameterProvider) {
        this.apiProvider = apiProvider;
        this.parameterProvider = parameterProvider;
    }

    @Override
    public Object get() {
        StoreRemoteSourceImpl.StoreApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        // Both values are fetched first, then checked. A null throws NullPointerException naming
        // "api" or "parameter" before construction.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");

        return new StoreRemoteSourceImpl(api, parameter);
    }
}
