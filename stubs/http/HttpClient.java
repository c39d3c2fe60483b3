// OkHttp's okhttp3.OkHttpClient and its Builder under the renamed name `http.HttpClient`, with the builder's
// settings as the public fields the DI factories set; build hands on to the real OkHttpClient.Builder.
package http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {

    public HttpClient(Builder builder) {
        super(builder.toOkHttp());
    }

    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public final List<Interceptor> networkInterceptors = new ArrayList<>();
        /**
         * These public fields stand for OkHttp's builder state, which OkHttp keeps internal behind
         * its setters.
         */
        public boolean retryOnConnectionFailure = true;
        public boolean followRedirects = true;
        public boolean followSslRedirects = true;
        public Cache cache;
        /** Timeouts in milliseconds (OkHttp's default is ten seconds). */
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public int writeTimeout = 10_000;
        private final OkHttpClient base;

        public Builder() {
            this.base = null;
        }

        /** A builder that starts from the settings of an existing client. */
        public Builder(OkHttpClient base) {
            this.base = base;
            interceptors.addAll(base.interceptors());
            networkInterceptors.addAll(base.networkInterceptors());
            retryOnConnectionFailure = base.retryOnConnectionFailure();
            followRedirects = base.followRedirects();
            followSslRedirects = base.followSslRedirects();
            cache = base.cache();
            connectTimeout = base.connectTimeoutMillis();
            readTimeout = base.readTimeoutMillis();
            writeTimeout = base.writeTimeoutMillis();
        }

        OkHttpClient.Builder toOkHttp() {
            OkHttpClient.Builder real = base != null ? base.newBuilder() : new OkHttpClient.Builder();
            real.interceptors().clear();
            real.interceptors().addAll(interceptors);
            real.networkInterceptors().clear();
            real.networkInterceptors().addAll(networkInterceptors);
            // Timeouts in the public fields are checked only here, where OkHttp's Duration setters
            // throw on a negative one; OkHttp's builder checks each value as it is set.
            return real.retryOnConnectionFailure(retryOnConnectionFailure)
                    .followRedirects(followRedirects)
                    .followSslRedirects(followSslRedirects)
                    .cache(cache)
                    .connectTimeout(java.time.Duration.ofMillis(connectTimeout))
                    .readTimeout(java.time.Duration.ofMillis(readTimeout))
                    .writeTimeout(java.time.Duration.ofMillis(writeTimeout));
        }
    }
}
