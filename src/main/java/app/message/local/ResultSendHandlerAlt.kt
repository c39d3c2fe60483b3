/*
 * Converts a fetched message page with the repository's transformer and emits it on mainSubject.
 */
package app.message.local

import com.quamenix.data.message.entity.Message

/** Hands a fetched message page, converted, to the message readers (localStore). */
@Suppress("UNCHECKED_CAST")
internal class ResultSendHandlerAlt(
    private val repository: MessageRepositoryImpl<*>,
) : (Message) -> Unit {
    override fun invoke(message: Message) {
        // Widens the type parameter to Any so onNext accepts the converted value; this cast is
        // unchecked.
        val repository = repository as MessageRepositoryImpl<Any>
        repository.mainSubject.onNext(repository.messageTransformer.convert(message))
    }
}
