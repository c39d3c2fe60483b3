package app.di2;

import app.oblanex.StringUtils;
import dagger.internal.Factory;
import network.HashUtils;
import certona.CertonaClient;

/**
 * Builds a Retrofit service for CertonaClient.Api from a builder, an HTTP client and a base URL, once
 * per call.
 */
public final class ApiClientFactory implements Factory {
    
   public final javax.inject.Provider<RetrofitProvider> retrofitBuilderProvider;

   public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

   public final javax.inject.Provider<String> baseUrlProvider;

    public ApiClientFactory(javax.inject.Provider<RetrofitProvider> retroBuilder, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient, javax.inject.Provider<String> baseUrl)
    {
    	this.retrofitBuilderProvider = retroBuilder;
        this.okHttpClientProvider = okHttpClient;
        this.baseUrlProvider = baseUrl;
    }
    
    @Override
    public final Object get() {
      RetrofitProvider factory = this.retrofitBuilderProvider.get();
      okhttp3.OkHttpClient okHttpClient = this.okHttpClientProvider.get();
      String baseUrl = this.baseUrlProvider.get();
      // Checks the arguments and creates the service for the base URL
      CertonaClient.Api createClient = (CertonaClient.Api) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, CertonaClient.Api.class);
      // Guards against a null service before it is handed out.
      StringUtils.checkNotNull(createClient);
      return createClient;
   }
}
