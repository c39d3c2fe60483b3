/*
 * A Dagger factory that obtains a SearchRequester.StoreSearchService implementation through
 * HashUtils.createService. It reads a RetrofitProvider, an OkHttpClient and a base URL from their
 * providers on every get call. RemoteServiceProvider takes a provider of this same interface type.
 */
package app.di2;

import app.productsearch.viewmodel.SearchRequester;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import okhttp3.OkHttpClient;

public final class RemoteApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * The SwitchingProvider2 base URL is held as an Provider<String>.
     */
    public RemoteApiProvider(Provider factoryProvider,
                             Provider okHttpClientProvider,
                             SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        // The constructor stores raw Providers in typed fields, so a provider yielding the wrong
        // type is caught only by the implicit casts on these three reads, as ClassCastException.
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // createService receives each dependency beside its name string, then the client and base
        // URL a second time, then the interface class. Its Object result is cast to
        // StoreSearchService.
        SearchRequester.StoreSearchService provideStoreApi = (SearchRequester.StoreSearchService) HashUtils.createService(
                factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                SearchRequester.StoreSearchService.class);
        p0_2.P(provideStoreApi);
        return provideStoreApi;
    }
}
