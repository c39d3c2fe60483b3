/*
 * Packages a news page fetch as a deferred action, mirroring FetchMessagesSupplier but calling
 * fetchMessagesPageSince.
 */
package app.message.local

import io.reactivex.Completable

/**
 * Retry action that repeats the news page fetch (fetchMessagesPageSince) with the same paging values.
 */
internal class FetchMessagesSupplierAlt(
    private val repository: MessageRepositoryImpl<*>,
    private val deviceToken: String?,
    private val limit: Int?,
    private val videoSetting: Int?,
) : () -> Completable {
    /**
     * Every call builds a new Completable from the captured token, limit and video setting, so
     * each retry makes a fresh request.
     */
    override fun invoke(): Completable {
        // Passes false so the retry does not force a refresh.
        return repository.fetchMessagesPageSince(deviceToken, limit, videoSetting, false)
    }
}
