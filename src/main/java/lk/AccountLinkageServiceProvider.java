/*
 * A Dagger factory that builds an AccountLinkageService from three injected providers. Each get()
 * asks every provider again, checks the three values for null, then constructs a new service.
 * Nothing is cached here, so any sharing depends on how the providers are scoped.
 */
package lk;

import app.account2.AccountLinkageService;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the account repository's remote source, an AccountLinkageService, from its API, the request context and
 * the error handler.
 */
public final class AccountLinkageServiceProvider implements Factory {
    public final Provider<AccountLinkageService.LinkageApi> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() runs.
     */
    public AccountLinkageServiceProvider(Provider<AccountLinkageService.LinkageApi> api, Provider<RequestContext> parameter, Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        AccountLinkageService.LinkageApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // Each check throws at once, naming the parameter, when a provider returned null, so the
        // constructor never sees a null.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new AccountLinkageService(api, parameter, apiErrorHandler);
    }
}
