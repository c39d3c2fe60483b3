/*
 * A Dagger factory that creates the Wiring.Callback interface. Each get() pulls the Retrofit
 * factory, the OkHttp client and the base URL from their providers and hands them to
 * HashUtils.createService, so each call returns a newly built service.
 */
package lk;

import app.di2.RetrofitProvider;
import app.di2.SwitchingProvider2;
import app.basket.Wiring;
import dagger.internal.Factory;
import javax.inject.Provider;
import network.HashUtils;
import okhttp3.OkHttpClient;

/**
 * Creates the Wiring.Callback interface from the Retrofit factory, the HTTP client and the base URL;
 * Wiring consumes it.
 */
public final class WiringCallbackProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * Raw types are stored unchecked; a wrong provider type fails only when get() casts its
     * result.
     */
    public WiringCallbackProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        return HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                Wiring.Callback.class);
    }
}
