/*
 * Builds the DevicesRepositoryImpl.DevicesApi interface on every get() from an injected
 * RetrofitProvider, OkHttpClient and base URL, by the same route AnalyticsApiProvider uses; the
 * result has the type ApiUseCaseProvider's apiProvider supplies.
 */
package app.di2;

import app.devices.auth.DevicesRepositoryImpl;
import network.HashUtils;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import app.oblanex.StringUtils;
import dagger.internal.Factory;

public final class ApiServiceProvider3 implements Factory {

    public ApiServiceProvider3(Provider<RetrofitProvider> factoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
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
        // The class passed last fixes the service type; the cast turns the Object result into
        // DevicesApi, so a mismatched class would fail here with ClassCastException.
        DevicesRepositoryImpl.DevicesApi api = (DevicesRepositoryImpl.DevicesApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, DevicesRepositoryImpl.DevicesApi.class);
        StringUtils.checkNotNull(api);
        return api;
    }


}
