/*
 * Creates a logging interceptor at BODY level writing through LogHandler(1), so full bodies as
 * well as headers are logged; it differs from HeadersRequestProvider only in handler argument and
 * level.
 */
package app.di2;

import logger.LogHandler;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;

public final class RequestBuilderProvider implements Factory {

    @Override
    public final Object get() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new LogHandler(1));
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        interceptor.setLevel(level);
        return interceptor;
    }

    public static final class InstanceHolder {
        public static final RequestBuilderProvider INSTANCE = new RequestBuilderProvider();
    }

}
