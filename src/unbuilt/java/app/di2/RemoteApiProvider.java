package app.di2;

import app.productsearch.viewmodel.SearchRequester;
import es.a_2;
import app.oblanex.p0_2;
import network.HashUtils;
import okhttp3.OkHttpClient;
import vo.b_2;

/**
 * Creates the StoreSearchService interface, which RemoteServiceProvider consumes.
 */
public final class RemoteApiProvider implements b_2 {
    public final a_2<RetrofitProvider> factoryProvider;
    public final a_2<OkHttpClient> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    /**
     * The BaseUrlProvider is held as an a_2<String>.
     */
    public RemoteApiProvider(a_2 factoryProvider,
                             a_2 okHttpClientProvider,
                             BaseUrlProvider baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // The client and URL are passed twice, once with names and once as values.
        SearchRequester.StoreSearchService provideStoreApi = (SearchRequester.StoreSearchService) HashUtils.createService(
                factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                SearchRequester.StoreSearchService.class);
        // The service goes through p0_2.P before it is returned.
        p0_2.P(provideStoreApi);
        return provideStoreApi;
    }
}
