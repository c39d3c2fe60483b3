/*
 * Builds the LanleRioService.LanleRioApi interface on each get() from a RetrofitProvider, an
 * HttpClient and a base URL through HashUtils.createService, as the other API factories do; its
 * output is the API type ApiParameterUseCaseProvider takes.
 */
package app.di2;

import app.oblanex.StringUtils;
import app.lanlerio.LanleRioService;
import network.HashUtils;
import javax.inject.Provider;
import http.HttpClient;
import dagger.internal.Factory;

public final class ServiceProvider implements Factory {

    /**
     * Raw providers are assigned to generically typed fields, so the URL source must be a
     * SwitchingProvider2 whose caseId yields a String (10 to 13, 15, 26 to 28, or any id outside 0
     * to 28); otherwise reading baseUrl in get() throws ClassCastException.
     */
    public ServiceProvider(Provider factoryProvider, Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }
    public final Provider<RetrofitProvider> factoryProvider;
    public final Provider<HttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    @Override
    public final Object get() {
        RetrofitProvider factory = factoryProvider.get();
        HttpClient okHttpClient = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        LanleRioService.LanleRioApi api = (LanleRioService.LanleRioApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, LanleRioService.LanleRioApi.class);
        StringUtils.checkNotNull(api);
        return api;
    }

}
