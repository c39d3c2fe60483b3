/*
 * Dagger factory that yields the FavoritesApi.FavoritesService object returned by
 * HashUtils.createService for the retrofit factory, OkHttp client and base URL it fetches on every
 * get(). ApiClientProvider2 consumes this service type to build FavoritesApi.
 */
package app.di2;

import network.HashUtils;
import javax.inject.Provider;
import app.oblanex.StringUtils;
import favorites.FavoritesApi;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;

public final class PrimaryApiServiceProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public PrimaryApiServiceProvider(Provider<RetrofitProvider> factoryProvider, Provider<OkHttpClient> okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = factoryProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        String url = baseUrlProvider.get();

        // Each of the first three values is followed by its parameter name, and the client and URL
        // are repeated before the interface class; a result of another type fails the cast with
        // ClassCastException.
        FavoritesApi.FavoritesService service = (FavoritesApi.FavoritesService) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", url, "baseUrl", okHttpClient, url,
                FavoritesApi.FavoritesService.class);
        StringUtils.checkNotNull(service);
        return service;
    }
}
