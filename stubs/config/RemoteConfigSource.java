// Stands in for Firebase Remote Config's client (FirebaseRemoteConfig) under the name `config.RemoteConfigSource`.
// The service can't be had here: the client holds no values, and RemoteConfigRemote activates the app's in-app defaults.
package config;

public final class RemoteConfigSource {
}
