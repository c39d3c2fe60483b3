/*
 * Builds a new SettingsServiceImpl on every get call from the SettingsRetrofitApi interface, a
 * RequestContext and a SchedulerProvider. The interface is the type StoreApiProvider produces.
 */
package app.di2;

import app.devicesettings.SettingsApi;
import app.devicesettings.SettingsServiceImpl;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class StoreSelectionServiceProvider implements Factory {
    public final Provider<SettingsApi.SettingsRetrofitApi> apiProvider;
    public final Provider<RequestContext> parameterProvider;
    public final Provider<SchedulerProvider> apiErrorHandlerProvider;

    public StoreSelectionServiceProvider(Provider<SettingsApi.SettingsRetrofitApi> api,
                                         Provider<RequestContext> parameter,
                                         Provider<SchedulerProvider> errorHandler) {
        this.apiProvider = api;
        this.parameterProvider = parameter;
        this.apiErrorHandlerProvider = errorHandler;
    }

    @Override
    public Object get() {
        // All three values are resolved before any null check. A provider that throws ends get
        // before the checks.
        SettingsApi.SettingsRetrofitApi api = apiProvider.get();
        RequestContext param = parameterProvider.get();
        SchedulerProvider errorHandler = apiErrorHandlerProvider.get();

        // A null value throws NullPointerException naming the parameter, so SettingsServiceImpl is
        // only constructed when all three are present.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(param, "parameter");
        Intrinsics.checkNotNullParameter(errorHandler, "apiErrorHandler");

        return new SettingsServiceImpl(api, param, errorHandler);
    }
}
