/*
 * Fetches a message page for one delivery segment and passes it to LocalMessageSaver together with
 * the device token, so the push status check can queue it.
 */
package app.message.local

import com.quamenix.data.message.entity.Message
import io.reactivex.Single

/**
 * Fetches one message page from the server at the given paging position and saves it through
 * [LocalMessageSaver], which also queues the device token when the page's push status asks for it.
 */
@Suppress("UNCHECKED_CAST")
internal class LocalOrRemoteMessageLoaderAlt(
    private val repository: MessageRepositoryImpl<*>,
    private val sinceMessageId: String?,
    private val sinceTimestamp: Int?,
    private val limit: Int?,
) : (Pair<Int, String>) -> Single<Message> {
    override fun invoke(query: Pair<Int, String>): Single<Message> {
        // The query comes from RecentUnreadFilterAlt: first the segment id, then the device token.
        val (deliverySegmentId, deviceToken) = query
        // A zero delivery time goes to the saver here, because the token, not a time comparison,
        // drives this path; the cast only widens the type parameter.
        return repository.deviceGateway
            .fetchMessages(sinceMessageId, sinceTimestamp, limit, deliverySegmentId)
            .flatMap { LocalMessageSaver(repository as MessageRepositoryImpl<Any>, sinceMessageId, sinceTimestamp).invoke(Triple(it, deviceToken, 0L)) }
    }
}
