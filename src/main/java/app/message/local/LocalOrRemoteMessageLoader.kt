/*
 * Fetches a news page for one delivery segment and passes it to LocalMessageSaver with no device
 * token, so only the delivery time comparison applies.
 */
package app.message.local

import com.quamenix.data.message.entity.Message
import io.reactivex.Single

/**
 * Fetches one news page from the server at the given paging position and saves it through
 * [LocalMessageSaver], which compares it against the newest delivery time seen.
 */
@Suppress("UNCHECKED_CAST")
internal class LocalOrRemoteMessageLoader(
    private val repository: MessageRepositoryImpl<*>,
    private val sinceMessageId: String?,
    private val sinceTimestamp: Int?,
    private val limit: Int?,
) : (Pair<Int, Long>) -> Single<Message> {
    override fun invoke(query: Pair<Int, Long>): Single<Message> {
        // The query comes from RecentUnreadFilter: first the segment id, then the newest delivery
        // time seen.
        val (deliverySegmentId, latestDeliveryTime) = query
        // The saver is created per page and per emission, and the cast only widens the type
        // parameter so the saver accepts it.
        return repository.deviceGateway
            .fetchMessages(sinceMessageId, sinceTimestamp, limit, deliverySegmentId)
            .flatMap { LocalMessageSaver(repository as MessageRepositoryImpl<Any>, sinceMessageId, sinceTimestamp).invoke(Triple(it, null, latestDeliveryTime)) }
    }
}
