/*
 * Feeds a LanleRioService its API, request context and scheduler, resolving each provider once per
 * get() in that order.
 */
package app.di2;

import app.lanlerio.LanleRioService;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Wires the config API, request context and scheduler into a new LanleRioService each call; no
 * instance is cached here.
 */
public final class ApiParameterUseCaseProvider implements Factory {

    /**
     * apiParameterProvider carries the RequestContext and handlerProvider the SchedulerProvider,
     * whatever their names suggest; the providers are stored as given, so a null one fails only
     * when get() first runs.
     */
    public ApiParameterUseCaseProvider(
            Provider<LanleRioService.LanleRioApi> apiProvider,
            Provider<RequestContext> apiParameterProvider,
            Provider<SchedulerProvider> handlerProvider
    ) {
        this.apiProvider = apiProvider;
        this.apiParameterProvider = apiParameterProvider;
        this.handlerProvider = handlerProvider;
    }
    public final Provider<LanleRioService.LanleRioApi> apiProvider;
    public final Provider<RequestContext> apiParameterProvider;
    public final Provider<SchedulerProvider> handlerProvider;

    @Override
    public final Object get() {
        return new LanleRioService(apiProvider.get(), apiParameterProvider.get(), handlerProvider.get());
    }


}
