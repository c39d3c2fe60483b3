package app.di2;

import app.response.RequestContext;
import app.store.StoreRemoteSourceImpl;
import es.a_2;
import ts.i_2;
import vo.b_2;

/**
 * Builds a StoreRemoteSourceImpl. Unlike its sibling providers, it takes no error handler.
 */
public final class SearchServiceProvider implements b_2 {
    public final a_2<StoreRemoteSourceImpl.StoreApi> apiProvider;
    public final a_2<RequestContext> parameterProvider;

    public SearchServiceProvider(a_2<StoreRemoteSourceImpl.StoreApi> apiProvider,
                                 a_2<RequestContext> parameterProvider) {
        this.apiProvider = apiProvider;
        this.parameterProvider = parameterProvider;
    }

    @Override
    public Object get() {
        StoreRemoteSourceImpl.StoreApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        // Both values are checked by name before construction.
        i_2.f(api, "api");
        i_2.f(parameter, "parameter");

        return new StoreRemoteSourceImpl(api, parameter);
    }
}
