/*
 * Builds a new MessageDeviceGatewayImpl on every get() from three providers: the MessageDeviceApi
 * service, a RequestContext and a SchedulerProvider. It reads all three, null-checks them, then
 * passes them to the gateway constructor in that order.
 */
package app.di2;

import app.message.local.MessageDeviceGatewayImpl;
import app.message.local.MessageDeviceGatewayImpl.MessageDeviceApi;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class ApiFactory implements Factory {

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
        // All three providers are called before any check runs, so each one still runs even if an
        // earlier one returned null.
        MessageDeviceApi api = apiProvider.get();
        RequestContext parameter = parameterProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // Each dependency goes through Intrinsics.checkNotNullParameter with its parameter name before the gateway is
        // built.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        // Argument order matches the provider fields: api, then the RequestContext, then the
        // SchedulerProvider.
        return new MessageDeviceGatewayImpl(api, parameter, apiErrorHandler);
    }
}
