/*
 * A Dagger factory that obtains a StoreRemoteSourceImpl.StoreApi implementation from a
 * RetrofitProvider, an OkHttpClient and a base URL, all re-read on every get call.
 * SearchServiceProvider takes a provider of this interface type.
 */
package app.di2;

import app.store.StoreRemoteSourceImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import okhttp3.OkHttpClient;

public final class SearchApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public SearchApiProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // The client and base URL go to createService twice, first paired with their name strings
        // and then alone. A result that is not a StoreApi throws ClassCastException at this cast.
        StoreRemoteSourceImpl.StoreApi provideStoreApi = (StoreRemoteSourceImpl.StoreApi) HashUtils.createService(
                factory, "factory",
                okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                StoreRemoteSourceImpl.StoreApi.class
        );
        p0_2.P(provideStoreApi);
        return provideStoreApi;
    }
}
