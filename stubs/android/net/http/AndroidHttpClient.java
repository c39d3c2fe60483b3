// Stand-in for Android's AndroidHttpClient (android.net.http, left out of the SDK since API 23 and served by no registry),
// which the push SDK copy (com.galnotra) calls: hands on to Apache HttpClient 4.5 with the given user agent.
package android.net.http;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public final class AndroidHttpClient {
    private final CloseableHttpClient delegate;

    private AndroidHttpClient(CloseableHttpClient delegate) {
        this.delegate = delegate;
    }

    /**
     * The context is ignored here, whereas Android's AndroidHttpClient uses it to cache SSL
     * sessions.
     */
    public static AndroidHttpClient newInstance(String userAgent, Context context) {
        return new AndroidHttpClient(HttpClientBuilder.create().setUserAgent(userAgent).build());
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return delegate.execute(request);
    }

    public void close() {
        try {
            delegate.close();
        } catch (IOException ignored) {
            // Nothing is left to release once closing fails.
        }
    }
}
