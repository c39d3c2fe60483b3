/*
 * Creates a new logging interceptor per get() that writes through LogHandler(2) and records
 * request and response lines with their headers, but not bodies.
 */
package app.di2;

import logger.LogHandler;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;

public final class HeadersRequestProvider implements Factory {

    @Override
    public final Object get() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new LogHandler(2));
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.HEADERS;
        interceptor.setLevel(level);
        return interceptor;
    }

    public static final class InstanceHolder {
        public static final HeadersRequestProvider INSTANCE = new HeadersRequestProvider();
    }

}
