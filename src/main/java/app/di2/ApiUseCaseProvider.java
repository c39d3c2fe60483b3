/*
 * Creates a new DevicesRepositoryImpl per get() from the devices API, a RequestContext and a
 * SchedulerProvider, the same three-part shape ApiParameterUseCaseProvider uses.
 */
package app.di2;

import app.devices.auth.DevicesRepositoryImpl;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApiUseCaseProvider implements Factory {


    public ApiUseCaseProvider(Provider<DevicesRepositoryImpl.DevicesApi> apiProvider, Provider<RequestContext> parameterProvider, Provider<SchedulerProvider> handlerProvider) {
    this.apiProvider = apiProvider;
    this.parameterProvider = parameterProvider;
    this.handlerProvider = handlerProvider;
}
    public final Provider<DevicesRepositoryImpl.DevicesApi> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> handlerProvider;

    @Override
    public final Object get() {
        // Each provider is resolved fresh here, so whether the repository shares its API or
        // scheduler with other objects depends on how those providers are scoped.
        return new DevicesRepositoryImpl(apiProvider.get(), parameterProvider.get(), handlerProvider.get());
    }




}
