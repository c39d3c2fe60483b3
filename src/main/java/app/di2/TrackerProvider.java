/*
 * Wraps the ContentApi.ContentService from its provider in a new ContentApi per get();
 * AnalyticsApiProvider produces a matching service type.
 */
package app.di2;

import javax.inject.Provider;
import uri.ContentApi;
import dagger.internal.Factory;

public final class TrackerProvider implements Factory {

    public final Provider<ContentApi.ContentService>
            apiProvider;

    public TrackerProvider(Provider<ContentApi.ContentService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        return new ContentApi(apiProvider.get());
    }

}
