/*
 * A Dagger factory that obtains an OrderRemoteSourceImpl.OrderApi implementation from a
 * RetrofitProvider, an OkHttpClient and a base URL read afresh on every get call.
 * StockServiceProvider takes a provider of this interface type.
 */
package app.di2;

import app.order.repository.OrderRemoteSourceImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import okhttp3.OkHttpClient;

public final class StockApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public StockApiProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // createService receives the client and base URL twice, once beside their name strings and
        // once alone, plus the interface class. A non-OrderApi result throws ClassCastException at
        // this cast.
        OrderRemoteSourceImpl.OrderApi provideStoreStockApi = (OrderRemoteSourceImpl.OrderApi) HashUtils.createService(
                factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                OrderRemoteSourceImpl.OrderApi.class
        );
        p0_2.P(provideStoreStockApi);
        return provideStoreStockApi;
    }
}
