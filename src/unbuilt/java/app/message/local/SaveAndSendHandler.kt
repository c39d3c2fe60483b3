package app.message.local

import com.quamenix.data.message.entity.Message

/**
 * Saves the newest message that the online fetch returned, against the stored delivery time, as a
 * new list; [LocalMessageSaver] passes it on to syncStore when it is newer.
 */
@Suppress("UNCHECKED_CAST")
internal class SaveAndSendHandler(
    private val repository: MessageRepositoryImpl<*>,
) : (Pair<Message, Long>) -> Unit {
    override fun invoke(fetched: Pair<Message, Long>) {
        LocalMessageSaver(repository as MessageRepositoryImpl<Any>, null, null).invoke(Triple(fetched.first, null, fetched.second)).blockingGet()
    }
}
