// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here. The SDK's own server is played by the backend stand-in (its payment-sdk endpoints, under the
// "backend.url" setting): a call is answered only for the customer whose access token that server issued to a
// registered wallet; every other call fails as unregistered.
package jp.cyvotec.sppay.sdk.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import jp.cyvotec.sppay.sdk.dto.CSPDto;
import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;

/**
 * One SDK call: fill its request, run it, read its result. A call that the SDK's server answers overrides execute()
 * and asks it through {@link #ask}; the others are refused as unregistered, and the result carries why.
 */
public abstract class CSPApi<D extends CSPDto, R extends CSPResultDtoBase> {
    /** The status of a refused call: no payment account is registered. */
    public static final int STATUS_UNREGISTERED = 404;
    public static final String CODE_UNREGISTERED = "E404000";

    /** The customer access token that the token register call handed in and the server took; null before. */
    protected static volatile String customerToken;

    private final D dto;
    private final R resultDto;

    protected CSPApi(D dto, R resultDto) {
        this.dto = dto;
        this.resultDto = resultDto;
    }

    public D getDto() { return dto; }

    public R getResultDto() { return resultDto; }

    public boolean execute() {
        refuse();
        return false;
    }

    private void refuse() {
        resultDto.setError(STATUS_UNREGISTERED, "No payment account is registered.", CODE_UNREGISTERED, getClass().getSimpleName());
    }

    /**
     * Asks the SDK's server for this call's answer with the customer's [token] and a JSON [body] (null for none): the
     * answer's object, an empty one for no content, or null when there is no server or it refuses; the result then
     * says why (the server's status and message, or unregistered).
     */
    protected JsonObject ask(String method, String path, JsonObject body, String token) {
        String server = System.getProperty("backend.url");
        if (server == null || token == null) {
            refuse();
            return null;
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + "/payment-sdk/" + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = http.getResponseCode();
            if (status == 204) return new JsonObject();
            InputStream in = status < 300 ? http.getInputStream() : http.getErrorStream();
            JsonObject answer = in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (status < 300) return answer;
            JsonObject error = answer.getAsJsonObject("error");
            resultDto.setError(status, error == null ? "HTTP " + status : error.get("message").getAsString(),
                    status == 403 ? CODE_UNREGISTERED : "E" + status + "000", getClass().getSimpleName());
            return null;
        } catch (IOException | RuntimeException e) {
            resultDto.setError(503, String.valueOf(e.getMessage()), "E503000", getClass().getSimpleName());
            return null;
        }
    }
}
