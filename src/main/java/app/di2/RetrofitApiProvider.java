/*
 * Its output has the RecommendedSizeCallback type that ApiWrapperProvider reads as its api. Each
 * get() reads the three providers in field order, creates and casts the service, and returns it
 * only once it is known to be non-null.
 */
package app.di2;

import app.bratavio.recommendedsize.RecommendedSizeHolder.RecommendedSizeCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.HashUtils;
import okhttp3.OkHttpClient;

/**
 * Creates the RecommendedSizeCallback service through HashUtils.createService from the factory,
 * client and base URL providers.
 */
public final class RetrofitApiProvider implements Factory {

    public final javax.inject.Provider<RetrofitProvider> factoryProvider;
    public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    public final javax.inject.Provider<String> baseUrlProvider;

    public RetrofitApiProvider(javax.inject.Provider<RetrofitProvider> factoryProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<String> baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        RetrofitProvider factory = factoryProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        // createService receives each value with its name string, then the client and URL again
        // and the interface class; a non-null result of another type fails this cast with
        // ClassCastException, while null passes it to the check below.
        RecommendedSizeCallback api = (RecommendedSizeCallback) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, RecommendedSizeCallback.class);
        // The created service passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
