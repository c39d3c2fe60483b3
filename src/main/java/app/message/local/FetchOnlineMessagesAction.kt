/*
 * Packages the online message fetch as a deferred action; it captures only the repository.
 */
package app.message.local

import io.reactivex.Completable

/**
 * Retry action that repeats the online message fetch.
 */
internal class FetchOnlineMessagesAction(
    private val repository: MessageRepositoryImpl<*>,
) : () -> Completable {
    /**
     * A new Completable is returned on each call, so every retry starts a fresh fetch.
     */
    override fun invoke(): Completable {
        // Passes false so the retry does not force a refresh.
        return repository.fetchOnlineMessages(false)
    }
}
