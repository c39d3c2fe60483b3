/*
 * A Dagger factory that builds a new CmsRepository each time get() is called. It resolves the
 * CmsApi, the request context and the SchedulerProvider in that order, checks that none is null,
 * and passes them to the constructor.
 */
package lk;

import app.action2.CmsRepository;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a CmsRepository from its API, the request context and the error handler.
 */
public final class CmsRepositoryProvider implements Factory {
    public final Provider<CmsRepository.CmsApi> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    /**
     * Keeps the providers as given; none is called before get().
     */
    public CmsRepositoryProvider(Provider<CmsRepository.CmsApi> api, Provider<RequestContext> parameter, Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        CmsRepository.CmsApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // If a provider hands back null, this throws and names the parameter, so no repository is
        // built.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        return new CmsRepository(api, parameter, apiErrorHandler);
    }
}
