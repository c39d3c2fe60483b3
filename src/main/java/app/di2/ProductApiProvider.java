package app.di2;

import app.product2.ProductApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import okhttp3.OkHttpClient;

/**
 * Creates the ProductApi service interface from a factory, a client and a base URL.
 */
public final class ProductApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * The base URL is taken as the SwitchingProvider2 base-URL factory and stored in an Provider<String> field, so
     * SwitchingProvider2 must be a Provider that yields a String.
     */
    public ProductApiProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // The client and base URL are each passed twice: once with their names for checking, and
        // once as values.
        ProductApi provideProductApi = (ProductApi) HashUtils.createService(
                factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                ProductApi.class);
        // The result goes through p0_2.P before it is returned.
        p0_2.P(provideProductApi);
        return provideProductApi;
    }
}
