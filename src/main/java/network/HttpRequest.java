/*
 * Builds and performs an HTTPS GET. buildUrl appends the parameter map to the base URL as a query
 * string. execute then opens a connection, adds any entries in headers, reads the whole body as
 * UTF-8 text and returns it with the status code in an HttpResponse. Each execute call opens and
 * releases its own connection.
 */
package network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

import text.SdpMapFiller;

public final class HttpRequest {

    public final String url;
    public final Map<String, String> params;
    public final HashMap headers;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    public static String buildUrl(String url, Map<String, String> parameters) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = parameters.entrySet().iterator();
        // The first entry is read without a hasNext check, so params must hold at least one entry;
        // an empty map throws NoSuchElementException.
        Map.Entry<String, String> entry = it.next();
        String key = entry.getKey();
        stringBuilder.append(key);
        stringBuilder.append("=");
        String eachValue = entry.getValue();
        // Keys are appended as given, while values are URL-encoded as UTF-8. A null value yields
        // key= with nothing after it, and {q: "a b"} gives q=a+b.
        stringBuilder.append(eachValue != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry<String, String> nextEntry = it.next();
            stringBuilder.append("&");
            stringBuilder.append(nextEntry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(nextEntry.getValue() != null ? URLEncoder.encode(nextEntry.getValue(), "UTF-8") : "");
        }
        String query = stringBuilder.toString();
        boolean queryIsEmpty = query.isEmpty();
        String result = url;
        if (!queryIsEmpty) {
            // If the URL already has a query, the new pairs are joined with & unless the URL
            // already ends in one. For a base ending in ?x=1, the query becomes &q=a+b before
            // SdpMapFiller.fill.
            if (url.contains("?")) {
                if (!url.endsWith("&")) {
                    query = "&".concat(query);
                }
                result = SdpMapFiller.fill(url, query);
            } else {
                result = SdpMapFiller.concatThree(url, "?", query);
            }
        }
        return result;
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String body = null;
        int responseCode;
        try {
            String baseUrl = url;
            String urlString = buildUrl(baseUrl, params);
            String message = "GET Request URL: " + urlString;
            // The full URL, parameters included, is logged only when
            // verbose logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast assumes an https URL. For plain http, openConnection returns a connection
            // that is not an HttpsURLConnection, and the cast throws ClassCastException.
            connection = (HttpsURLConnection) new URL(urlString).openConnection();
            // Connecting and each read wait at most ten seconds before timing out.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            HashMap rawHeaders = headers;
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) rawHeaders.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // For HTTP error statuses, getInputStream throws IOException, so such responses leave
            // through the finally block as exceptions instead of becoming an HttpResponse.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }
        } finally {
            // Runs on success and failure alike, closing the stream before releasing the
            // connection.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(responseCode, body);
    }
}
