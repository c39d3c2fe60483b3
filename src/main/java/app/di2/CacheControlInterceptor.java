/*
 * OkHttp interceptor with three behaviours chosen by an integer kind: adding a cache lifetime to
 * responses, logging status codes, or logging whether a response came from the network or the
 * cache. Every branch first passes the request down the chain unchanged and only inspects or
 * rewrites the response that comes back. The chain must be OkHttp's RealInterceptorChain, since
 * each branch casts to it and any other chain fails with ClassCastException.
 */
package app.di2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import logging.Logger2;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class CacheControlInterceptor implements Interceptor {
    /**
     * 0 gives cacheable responses without a max-age one of an hour,
     * 1 logs the status code, any other value logs where the response came from.
     */
    public final int kind;

    public CacheControlInterceptor(int n) {
        this.kind = n;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.kind) {
            case 0: {
                RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
                Response response = realInterceptorChain.proceed(realInterceptorChain.request());

                // OkHttp reports a missing max-age as -1, so this holds only when the server gave
                // neither no-cache nor a max-age; for example, a response with no Cache-Control
                // header becomes max-age=3600, while one with max-age=60 or no-cache passes
                // through unchanged.
                if (!response.cacheControl().noCache() && response.cacheControl().maxAgeSeconds() < 0) {
                    CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
                    cacheControlBuilder.maxAge(1, TimeUnit.HOURS);

                    CacheControl cacheControl = cacheControlBuilder.build();

                    Response.Builder responseBuilder = new Response.Builder(response);
                    responseBuilder.removeHeader("Cache-Control");

                    String cacheControlValue = cacheControl.toString();
                    // header() checks the name and value and replaces any value left.
                    responseBuilder.header("Cache-Control", cacheControlValue);

                    return responseBuilder.build();
                }

                return response;
            }
            case 1: {
                RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
                Response response = realInterceptorChain.proceed(realInterceptorChain.request());

                // Logs every response, failed ones included, and returns it untouched.
                Logger2.companion.log("response STATUS CODE " + response.code() + "... " + response.request().url());
                return response;
            }
            default: {
                RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
                Response response = realInterceptorChain.proceed(realInterceptorChain.request());

                // Responses outside 2xx are logged without their URL and skip the source checks
                // below.
                if (!response.isSuccessful()) {
                    Logger2.companion.log("response failed...");
                    return response;
                }

                Response networkResponse = response.networkResponse();
                Response cacheResponse = response.cacheResponse();

                Request request = response.request();

                // Both set means a cached copy was revalidated with the server, a conditional
                // request answered with 304; this test must come before the cache-only one, or
                // revalidations would be logged as plain cache hits.
                if (networkResponse != null && cacheResponse != null) {
                    Logger2.companion.log("response from CACHE(304)... " + request.url());
                    return response;
                }

                if (cacheResponse != null) {
                    Logger2.companion.log("response from CACHE... " + request.url());
                    return response;
                }

                Logger2.companion.log("response from NETWORK... " + request.url());
                return response;
            }
        }
    }
}
