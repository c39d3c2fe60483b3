/*
 * Dagger factory that yields the SpaApiClient.SpaApi object returned by HashUtils.createService
 * for the retrofit factory, OkHttp client and base URL fetched on every get().
 * SpaApiClientProvider2 takes this service type as its first input.
 */
package app.di2;

import network.HashUtils;
import javax.inject.Provider;
import app.oblanex.StringUtils;
import okhttp3.OkHttpClient;
import t7.SpaApiClient;
import dagger.internal.Factory;

public final class SecondaryApiServiceProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public SecondaryApiServiceProvider(Provider<RetrofitProvider> factoryProvider, Provider<OkHttpClient> okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = factoryProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        String url = baseUrlProvider.get();

        // Values come paired with their parameter names, then the client and URL again before the
        // interface class; a result of another type fails the cast with ClassCastException.
        SpaApiClient.SpaApi service = (SpaApiClient.SpaApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", url, "baseUrl", okHttpClient, url, SpaApiClient.SpaApi.class);
        StringUtils.checkNotNull(service);
        return service;
    }
}
