// Firebase Remote Config's ConfigCacheClient (firebase-config, not served by Maven Central) under the renamed name that
// payment.PaymentDependencies uses: only its type is needed, as a constructor argument of the realtime client.
package cache

/**
 * Empty, unlike firebase-config's ConfigCacheClient, which gets and puts stored configs.
 */
class CacheClient
