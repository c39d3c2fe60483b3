package app.di2;

import app.message.local.MessageDeviceGatewayImpl;
import app.message.local.MessageDeviceGatewayImpl.MessageDeviceApi;
import app.response.RequestContext;
import app.response.SchedulerProvider;

/**
 * Builds a new MessageDeviceGatewayImpl on every get(), pulling each dependency from its provider
 * at call time rather than at construction.
 */
public final class ApiFactory implements vo.b_2 {

    public final javax.inject.Provider<MessageDeviceApi> apiProvider;
    public final javax.inject.Provider<RequestContext> parameterProvider;
    public final javax.inject.Provider<SchedulerProvider> apiErrorHandlerProvider;

    public ApiFactory(javax.inject.Provider<MessageDeviceApi> apiProvider, javax.inject.Provider<RequestContext> parameterProvider, javax.inject.Provider<SchedulerProvider> apiErrorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.parameterProvider = parameterProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public Object get() {
        MessageDeviceApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // Each dependency goes through ts.i_2.f with its parameter name before the gateway is
        // built.
        ts.i_2.f(api, "api");
        ts.i_2.f(parameter, "parameter");
        ts.i_2.f(apiErrorHandler, "apiErrorHandler");
        return new MessageDeviceGatewayImpl(api, parameter, apiErrorHandler);
    }
}
