/*
 * A Dagger factory that creates the ReviewService interface that ReviewApiClient uses. Each get()
 * reads the Retrofit factory, the OkHttp client and the base URL from their providers and passes
 * them to HashUtils.createService, so every call builds a new service.
 */
package lk;

import app.di2.RetrofitProvider;
import app.di2.SwitchingProvider2;
import app.review3.ReviewApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import network.HashUtils;
import okhttp3.OkHttpClient;

/**
 * Creates the ReviewApiClient.ReviewService interface from the Retrofit factory, the HTTP client and the
 * base URL; ReviewApiClient consumes it.
 */
public final class ReviewServiceProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * Raw provider types are accepted here, so a type mismatch shows up only as a
     * ClassCastException in get().
     */
    public ReviewServiceProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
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
                ReviewApiClient.ReviewService.class);
    }
}
