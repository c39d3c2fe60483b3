/*
 * Runs the save of one online fetch result synchronously, without any paging position.
 */
package app.message.local

import com.quamenix.data.message.entity.Message

/**
 * Saves the newest message that the online fetch returned as a new list, with the device token
 * that was read beside it: [LocalMessageSaver] queues the token for registration when the push
 * status asks for it, and passes the message on to syncStore.
 */
@Suppress("UNCHECKED_CAST")
internal class SaveAndSendHandler(
    private val repository: MessageRepositoryImpl<*>,
) : (Pair<Message, String>) -> Unit {
    override fun invoke(fetched: Pair<Message, String>) {
        // blockingGet holds the calling thread until the save's Single ends and rethrows its
        // error; the result is discarded, and the time passed is 0 because the token drives this
        // path.
        LocalMessageSaver(repository as MessageRepositoryImpl<Any>, null, null).invoke(Triple(fetched.first, fetched.second, 0L)).blockingGet()
    }
}
