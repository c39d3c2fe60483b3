/*
 * Builds a new RecommendedSizeHolder on each get() from a RecommendedSizeCallback service and a
 * SchedulerProvider, passed to the constructor in that order; RetrofitApiProvider produces a value
 * of that callback type.
 */
package app.di2;

import app.bratavio.recommendedsize.RecommendedSizeHolder;
import app.bratavio.recommendedsize.RecommendedSizeHolder.RecommendedSizeCallback;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class ApiWrapperProvider implements Factory {

    public final javax.inject.Provider<RecommendedSizeCallback> apiProvider;
    public final javax.inject.Provider<SchedulerProvider> apiErrorHandlerProvider;

    public ApiWrapperProvider(javax.inject.Provider<RecommendedSizeCallback> apiProvider, javax.inject.Provider<SchedulerProvider> apiErrorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public Object get() {
        // Both providers are called before either check, so the second still runs when the first
        // returns null.
        RecommendedSizeCallback api = apiProvider.get();
        SchedulerProvider apiErrorHandler = apiErrorHandlerProvider.get();
        // Both values go through Intrinsics.checkNotNullParameter with their parameter names before the holder is built.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        // A fresh holder is built per call; this factory keeps no instance of its own.
        return new RecommendedSizeHolder(api, apiErrorHandler);
    }
}
