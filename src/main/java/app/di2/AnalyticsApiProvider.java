/*
 * Builds the ContentApi.ContentService interface on every get() call from an injected
 * RetrofitProvider, OkHttpClient and base URL; no instance is cached here, so each call returns
 * whatever createService yields for the current provider values.
 */
package app.di2;

import app.oblanex.StringUtils;
import network.HashUtils;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import uri.ContentApi;
import dagger.internal.Factory;

public final class AnalyticsApiProvider implements Factory {

    public AnalyticsApiProvider(Provider<RetrofitProvider> factoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    @Override
    public final Object get() {
        RetrofitProvider factory = factoryProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        // Each dependency goes in beside a string naming it, then the client and URL go in again
        // with the interface class that decides which service type is created.
        ContentApi.ContentService api = (ContentApi.ContentService) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, ContentApi.ContentService.class);
        StringUtils.checkNotNull(api);
        return api;
    }
}
