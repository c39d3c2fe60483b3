/*
 * Dagger factory that yields the CmsRepository.CmsApi service object returned by
 * HashUtils.createService for the given retrofit factory, OkHttp client and base URL. All three
 * inputs are fetched from their providers on every get(), so each call goes through createService
 * again.
 */
package app.di2;

import network.HashUtils;
import javax.inject.Provider;
import app.action2.CmsRepository;
import app.oblanex.StringUtils;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;

public final class ApiServiceProvider2 implements Factory {

    public final Provider<RetrofitProvider> factoryProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<String> baseUrlProvider;

    public ApiServiceProvider2(Provider<RetrofitProvider> factoryProvider, Provider<OkHttpClient> okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // Each of the first three values is followed by its parameter name, and the client and URL
        // are passed again before the interface class; a result of another type fails the cast
        // with ClassCastException.
        CmsRepository.CmsApi api = (CmsRepository.CmsApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, CmsRepository.CmsApi.class);
        StringUtils.checkNotNull(api);
        return api;
    }
}
