/*
 * A Dagger factory that produces the DeleteAccountService.AccountApi interface. Every get() reads
 * the Retrofit factory, the OkHttp client and the base URL from their providers, then delegates to
 * HashUtils.createService. Because the base URL is read on each call, later calls use whatever the
 * SwitchingProvider2 returns at that time.
 */
package lk;

import app.di2.RetrofitProvider;
import app.di2.SwitchingProvider2;
import dagger.internal.Factory;
import deleteaccount.DeleteAccountService;
import javax.inject.Provider;
import network.HashUtils;
import okhttp3.OkHttpClient;

/**
 * Creates the DeleteAccountService.AccountApi interface from the Retrofit factory, the HTTP client and the base URL;
 * DeleteAccountService consumes it.
 */
public final class DeleteAccountApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * The raw types make these assignments unchecked; a mismatched provider fails only in get().
     */
    public DeleteAccountApiProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // The client and base URL appear twice, first beside their names and then alone before the
        // interface class.
        return HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl,
                DeleteAccountService.AccountApi.class);
    }
}
