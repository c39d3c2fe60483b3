/*
 * A Dagger factory that turns the Retrofit factory, an OkHttp client and a base URL into an
 * implementation of the BasketService interface. get() reads all three providers on every call and
 * hands them to HashUtils.createService, which returns the built service.
 */
package lk;

import app.di2.RetrofitProvider;
import app.di2.SwitchingProvider2;
import dagger.internal.Factory;
import sylenex.BasketApi;
import javax.inject.Provider;
import network.HashUtils;
import okhttp3.OkHttpClient;

/**
 * Creates the BasketApi.BasketService interface from the Retrofit factory, the HTTP client and the base URL;
 * BasketApi consumes it.
 */
public final class BasketServiceProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * The raw Provider parameters are stored unchecked, so a provider of the wrong type fails only
     * inside get(), with a ClassCastException.
     */
    public BasketServiceProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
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
                BasketApi.BasketService.class);
    }
}
