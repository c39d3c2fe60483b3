/*
 * Dagger factory that builds a new SpaApiClient on each get() from the SpaApi service, a
 * RequestContext and a SchedulerProvider, taken from three injected providers. All three are
 * fetched first and then null-checked in order, so a null from any provider throws before the
 * constructor runs.
 */
package app.di2;

import javax.inject.Provider;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import t7.SpaApiClient;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class SpaApiClientProvider2 implements Factory {

    public final Provider<SpaApiClient.SpaApi> spaApiProvider;

    public final Provider<RequestContext> parameterProvider;

    public final Provider<SchedulerProvider> handlerProvider;

    public SpaApiClientProvider2(Provider<SpaApiClient.SpaApi> spaApiProvider, Provider<RequestContext> parameterProvider, Provider<SchedulerProvider> handlerProvider) {
        this.spaApiProvider = spaApiProvider;
        this.parameterProvider = parameterProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        Object spaApi = this.spaApiProvider.get();
        Object parameter = this.parameterProvider.get();
        Object handler = this.handlerProvider.get();
        // The names given here appear in the exception message when the matching value is null.
        Intrinsics.checkNotNullParameter(spaApi, "spaApi");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(handler, "handler");
        return new SpaApiClient((SpaApiClient.SpaApi) spaApi, (RequestContext) parameter, (SchedulerProvider) handler);
    }
}
