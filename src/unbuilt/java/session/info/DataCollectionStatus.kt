/*
 * Collection state for two SDKs plus a session sampling rate; the no-argument constructor marks
 * both not installed, with rate 1.0.
 */
package session.info

internal data class DataCollectionStatus(
    val performance: Store,
    val crashlytics: Store,
    val sessionSamplingRate: Double
) {
    constructor(): this(
        performance = Store.COLLECTION_SDK_NOT_INSTALLED,
        crashlytics = Store.COLLECTION_SDK_NOT_INSTALLED,
        sessionSamplingRate = 1.0
    )
}
