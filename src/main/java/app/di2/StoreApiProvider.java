/*
 * A Dagger factory that obtains a SettingsApi.SettingsRetrofitApi implementation from a
 * RetrofitProvider, an OkHttpClient and a base URL on every get call.
 * StoreSelectionServiceProvider takes a provider of this interface type.
 */
package app.di2;

import app.devicesettings.SettingsApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.oblanex.p0_2;
import network.HashUtils;
import okhttp3.OkHttpClient;

public final class StoreApiProvider implements Factory {
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * The SwitchingProvider2 base URL is stored as an Provider<String>.
     */
    public StoreApiProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = factoryProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        // Each dependency goes to createService beside its name string, then the client and base
        // URL again, then the interface class. A result of another type throws ClassCastException
        // here.
        SettingsApi.SettingsRetrofitApi settingsApi = (SettingsApi.SettingsRetrofitApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, SettingsApi.SettingsRetrofitApi.class);
        p0_2.P(settingsApi);
        return settingsApi;
    }
}
