/*
 * Resolves a RetrofitProvider, an OkHttpClient and a base URL on every get call. It then asks
 * HashUtils.createService for a PaymentService.PaymentApi implementation and returns it cast to
 * that interface.
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import payment3.PaymentService;
import okhttp3.OkHttpClient;

/**
 * Creates the PaymentApi interface, which SpaStoreServiceProvider consumes. It takes a typed
 * Provider<String> as the base URL provider.
 */
public final class SpaStoreApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * Typed parameters mean a mismatched provider fails to compile. The raw-typed sibling
     * factories would instead fail at runtime with ClassCastException.
     */
    public SpaStoreApiProvider(Provider<RetrofitProvider> factoryProvider,
                               Provider<OkHttpClient> okHttpClientProvider,
                               Provider<String> baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // Each dependency is passed with its name string, then the client and base URL once more,
        // then the target interface class. A result of another type makes this cast throw.
        PaymentService.PaymentApi provideSpaStoreApi = (PaymentService.PaymentApi) HashUtils.createService(
                factory, "factory",
                okHttpClient, "okHttpClient",
                baseUrl, "baseUrl",
                okHttpClient, baseUrl,
                PaymentService.PaymentApi.class
        );
        p0_2.P(provideSpaStoreApi);
        return provideSpaStoreApi;
    }
}
