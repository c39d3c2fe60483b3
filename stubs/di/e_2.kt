// Firebase Remote Config's client (FirebaseRemoteConfig) under the obfuscated name di.e_2, as the wallet's
// PaymentFeatureFlags hands it its defaults: the stand-in config.RemoteConfigSource.
package di

typealias e_2 = config.RemoteConfigSource
