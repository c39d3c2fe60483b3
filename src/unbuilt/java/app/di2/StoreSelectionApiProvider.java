/*
 * A Dagger factory that obtains a StoreSelectionService.StoreSelectionApi implementation from a
 * RetrofitProvider, an OkHttpClient and a base URL re-read on every get call. StoreServiceProvider
 * takes a provider of this interface type.
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import okhttp3.OkHttpClient;
import selection.StoreSelectionService;

public final class StoreSelectionApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * The base URL arrives as a SwitchingProvider2 and is kept in an Provider<String> field.
     */
    public StoreSelectionApiProvider(Provider factoryProvider,
                                     Provider okHttpClientProvider,
                                     SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        // The raw constructor arguments sit in typed fields, so a provider yielding the wrong type
        // surfaces as ClassCastException on one of these three reads.
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // createService gets each dependency beside its name string, then the client and base URL
        // a second time, and the interface class. The Object it returns is cast to
        // StoreSelectionApi.
        StoreSelectionService.StoreSelectionApi provideStoreApi = (StoreSelectionService.StoreSelectionApi) HashUtils.createService(
                factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                StoreSelectionService.StoreSelectionApi.class);
        p0_2.P(provideStoreApi);
        return provideStoreApi;
    }
}
