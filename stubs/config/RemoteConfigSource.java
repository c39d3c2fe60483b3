// Stands in for Firebase Remote Config's client (FirebaseRemoteConfig) under the name `config.RemoteConfigSource`.
// The service can't be had here: the client holds only the defaults it is handed, and RemoteConfigRemote activates the app's in-app defaults.
package config;

public final class RemoteConfigSource {
    private final java.util.Map<String, Object> defaults = new java.util.HashMap<>();

    /** setDefaultsAsync: the in-app values that stand until fetched ones override them. */
    public void i(java.util.Map<String, ?> values) {
        defaults.putAll(values);
    }
}
