/*
 * Converts a fetched news page with the repository's transformer and emits it on secondarySubject.
 */
package app.message.local

import com.quamenix.data.message.entity.Message

/** Hands a fetched news page, converted, to the news readers (cacheStore). */
@Suppress("UNCHECKED_CAST")
internal class ResultSendHandler(
    private val repository: MessageRepositoryImpl<*>,
) : (Message) -> Unit {
    override fun invoke(message: Message) {
        // Widens the type parameter to Any so onNext accepts the converted value; this cast is
        // unchecked.
        val repository = repository as MessageRepositoryImpl<Any>
        repository.secondarySubject.onNext(repository.messageTransformer.convert(message))
    }
}
