// Stands in for Firebase Remote Config's client (FirebaseRemoteConfig) under the name `config.RemoteConfigSource`.
// The service can't be had here: the client keeps the defaults it is handed and fetches the values that the backend
// stand-in's data holds ("remoteConfig", served at remote-config under the "backend.url" setting); without that
// setting nothing is fetched and the defaults stand.
package config;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigSource {
    private final java.util.Map<String, Object> defaults = new java.util.HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

    /** setDefaultsAsync: the in-app values that stand until fetched ones override them. */
    public void i(java.util.Map<String, ?> values) {
        defaults.putAll(values);
    }

    /** fetchAndActivate: the server's values become the active ones; false when none could be fetched. */
    public synchronized boolean fetchAndActivate() {
        String server = System.getProperty("backend.url");
        if (server == null) return false;
        try (Reader in = new InputStreamReader(new URL(server.replaceAll("/+$", "") + "/remote-config").openStream(),
                StandardCharsets.UTF_8)) {
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            fetched.clear();
            fetched.putAll(values);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** getAll: each key's active value as text, the fetched ones over the defaults. */
    public synchronized Map<String, String> getAll() {
        // Firebase gives FirebaseRemoteConfigValue objects here, not text.
        Map<String, String> all = new HashMap<>();
        defaults.forEach((key, value) -> all.put(key, String.valueOf(value)));
        all.putAll(fetched);
        return all;
    }
}
