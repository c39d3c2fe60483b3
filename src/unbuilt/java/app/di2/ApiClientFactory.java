package app.di2;

import app.oblanex.StringUtils;
import network.ServiceCreator;
import remote.ApiWrapper;

/**
 * Builds a Retrofit service for ApiWrapper.Api from a builder, an HTTP client and a base URL, once
 * per call.
 */
public final class ApiClientFactory implements vo.b_2 {
    
   public final es.a_2<RetrofitProvider> retrofitBuilderProvider;

   public final es.a_2<okhttp3.OkHttpClient> okHttpClientProvider;

   public final es.a_2<String> baseUrlProvider;

    public ApiClientFactory(es.a_2<RetrofitProvider> retroBuilder, es.a_2<okhttp3.OkHttpClient> okHttpClient, es.a_2<String> baseUrl)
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
      ApiWrapper.Api createClient = (ApiWrapper.Api) ServiceCreator.create(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, ApiWrapper.Api.class);
      // Guards against a null service before it is handed out.
      StringUtils.checkNotNull(createClient);
      return createClient;
   }
}
