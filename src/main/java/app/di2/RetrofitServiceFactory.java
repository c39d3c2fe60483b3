/*
 * Creates the DeleteAccountService.AccountApi service on each get call from a Retrofit provider,
 * an OkHttp client and a base URL. It returns the service after a non-null check.
 */
package app.di2;

import app.oblanex.StringUtils;
import dagger.internal.Factory;
import deleteaccount.DeleteAccountService;
import network.HashUtils;

public final class RetrofitServiceFactory implements Factory {

	public final javax.inject.Provider<RetrofitProvider> retrofitBuilderProvider;

	public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

	public final javax.inject.Provider<String> baseUrlProvider;

	/**
	 * The first two parameters are raw Providers, so the assignment to the typed fields is
	 * unchecked. A provider yielding the wrong type only fails with a ClassCastException in get,
	 * where its result is stored in a typed local.
	 */
	public RetrofitServiceFactory(javax.inject.Provider retrofitBuilderProvider, javax.inject.Provider okHttpClientProvider, SwitchingProvider2 baseUrlProvider)
	{
		this.retrofitBuilderProvider = retrofitBuilderProvider;
		this.okHttpClientProvider = okHttpClientProvider;
		this.baseUrlProvider = baseUrlProvider;
	}

	@Override
	public final Object get()
	{
		RetrofitProvider factory = this.retrofitBuilderProvider.get();
		okhttp3.OkHttpClient okHttpClient = this.okHttpClientProvider.get();
		String baseUrl = this.baseUrlProvider.get();
		// Checks the arguments and creates the service for the base URL
		DeleteAccountService.AccountApi api = (DeleteAccountService.AccountApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, DeleteAccountService.AccountApi.class);
		StringUtils.checkNotNull(api);
		return api;
	}
}
