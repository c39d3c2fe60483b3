/*
 * Each get() reads a RetrofitProvider, an OkHttpClient and a base URL string, in that order, then
 * casts the created service and returns it.
 */
package app.di2;

import app.message.local.MessageDeviceGatewayImpl.MessageDeviceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.HashUtils;
import okhttp3.OkHttpClient;

/**
 * Creates the MessageDeviceApi service through HashUtils.createService; ApiFactory can take its
 * output as the gateway's api.
 */
public final class ApiServiceProvider implements Factory {

    public final javax.inject.Provider<RetrofitProvider> factoryProvider;
    public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    public final javax.inject.Provider<String> baseUrlProvider;

    public ApiServiceProvider(javax.inject.Provider<RetrofitProvider> factoryProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<String> baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        RetrofitProvider factory = factoryProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        // Each of the three values is passed with its name string, then the client and URL once
        // more, then the interface class; a non-null result that does not implement
        // MessageDeviceApi fails here with ClassCastException, while null passes the cast.
        MessageDeviceApi api = (MessageDeviceApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, MessageDeviceApi.class);
        // The created service passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(api);
        // Reaching here means the service is non-null.
        return api;
    }
}
