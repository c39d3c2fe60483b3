package app.di2;

import es.a_2;
import app.oblanex.p0_2;
import network.HashUtils;
import payment3.TokenApiClient;
import okhttp3.OkHttpClient;
import vo.b_2;

/**
 * Builds the TokenApi service interface. Unlike its sibling providers, it takes a typed
 * a_2<String> for the base URL.
 */
public final class SpaApiProvider implements b_2 {
    public final a_2<RetrofitProvider> factoryProvider;
    public final a_2<OkHttpClient> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public SpaApiProvider(a_2<RetrofitProvider> factoryProvider, a_2<OkHttpClient> okHttpClientProvider, a_2<String> baseUrlProvider) {
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object get() {
        RetrofitProvider factory = this.factoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        // The client and URL are repeated after their named copies, and the interface class comes
        // last.
        TokenApiClient.TokenApi provideSpaApi = (TokenApiClient.TokenApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, TokenApiClient.TokenApi.class);
        // The service goes through p0_2.P before it is returned.
        p0_2.P(provideSpaApi);
        return provideSpaApi;
    }
}
