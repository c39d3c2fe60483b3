/*
 * Builds a new TokenApiClient on every get call from the TokenApi interface and a
 * SchedulerProvider. Unlike its siblings, it takes no RequestContext.
 */
package app.di2;

import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment3.TokenApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class SpaServiceProvider implements Factory {
    public final Provider<TokenApiClient.TokenApi> apiProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public SpaServiceProvider(Provider<TokenApiClient.TokenApi> apiProvider,
                              Provider<SchedulerProvider> apiErrorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public Object get() {
        TokenApiClient.TokenApi api = apiProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // Both values are resolved before either check. A null throws NullPointerException naming
        // the parameter, so no TokenApiClient is built.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new TokenApiClient(api, apiErrorHandler);
    }
}
