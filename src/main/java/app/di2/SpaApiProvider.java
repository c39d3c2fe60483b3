/*
 * Reads the factory, client and base URL from their providers on every get call. It hands them to
 * HashUtils.createService with the TokenApi class and returns the result cast to
 * TokenApiClient.TokenApi, which SpaServiceProvider consumes.
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import payment3.TokenApiClient;
import okhttp3.OkHttpClient;

/**
 * Builds the TokenApi service interface. Unlike its sibling providers, it takes a typed
 * Provider<String> for the base URL.
 */
public final class SpaApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * Because every parameter is typed, a provider of the wrong element type is rejected at
     * compile time rather than failing at a cast in get.
     */
    public SpaApiProvider(Provider<RetrofitProvider> factoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // Each dependency is passed beside its name string, then the client and base URL again. A
        // non-TokenApi result throws ClassCastException here.
        TokenApiClient.TokenApi provideSpaApi = (TokenApiClient.TokenApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, TokenApiClient.TokenApi.class);
        p0_2.P(provideSpaApi);
        return provideSpaApi;
    }
}
