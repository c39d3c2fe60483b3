/*
 * Processes one fetched Message together with a device token and a stored delivery time. It first
 * reports the token, then writes the message as LocalMessages JSON into
 * tokenListStore.primaryFile. If the write succeeds, it compares the stored time with the newest
 * item and either only clears the location flag or publishes that item and saves several settings.
 * In every case the same Message is emitted after that work finishes.
 */
package app.message.local

import com.quamenix.data.message.entity.LocalMessage
import com.quamenix.data.message.entity.LocalMessages
import com.quamenix.data.message.entity.Message
import io.reactivex.Completable
import io.reactivex.Single
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class LocalMessageSaver<MessageT : Any>(
    private val repository: MessageRepositoryImpl<MessageT>,
    private val sinceMessageId: String?,
    private val sinceTimestamp: Int?,
) : (Triple<Message, String?, Long>) -> Single<Message> {
    override fun invoke(input: Triple<Message, String?, Long>): Single<Message> {
        val (message, deviceToken, latestMessageDeliveryTime) = input
        // This can push the token to pendingMessageQueue before any file work happens.
        MessageRepositoryImpl.updateDeviceToken(repository, message, deviceToken)

        // Without a paging position the message list starts over
        if (sinceMessageId == null && sinceTimestamp == null) {
            message.resetList = true
        }
        // 現在値を保存
        val currentMessageDeliveryTime = latestMessageDeliveryTime
        // Save Message
        var saved = false
        try {
            val gson = repository.tokenListStore.gson
            val file = repository.tokenListStore.primaryFile
            val messages: LocalMessages
            // When only one of the two paging values is null, the file is still replaced by a
            // fresh list, but resetList stays false.
            if (sinceTimestamp == null || sinceMessageId == null) {
                messages = LocalMessages(ArrayList())
                messages.messageList.add(LocalMessage(sinceMessageId, sinceTimestamp, message))
            } else {
                // A missing file throws FileNotFoundException, which is an IOException, so nothing
                // is written and saved stays false.
                messages = FileReader(file).use { reader ->
                    gson.fromJson(reader, LocalMessages::class.java)
                }
                // 新メッセージを最後のメッセージとして追加する
                messages.messageList.add(LocalMessage(sinceMessageId, sinceTimestamp, message))
            }
            // With append set to false, the whole file is replaced by the merged or fresh list.
            FileWriter(file, false).use { writer ->
                gson.toJson(messages, writer)
            }
            saved = true // 上書したかどうか
        } catch (e: IOException) {
            // A failed save skips all settings updates, but the message is still emitted.
            saved = false // 上書したかどうか
        }
        val completable: Completable
        if (saved) {
            // The first item counts as the newest. With no items the value is 0.
            val lastNotifiedMessageTime = message.result.items?.firstOrNull()?.deliveryDatetime ?: 0L
            val service = repository.messageService
            // For example, stored 1000 and item 900 take the short path. Stored 1000 and item 1200
            // take the full path, and a stored 0 always takes the full path.
            completable = if (currentMessageDeliveryTime != 0L && currentMessageDeliveryTime >= lastNotifiedMessageTime) {
                service.saveLocationEnabled(false)
            } else {
                message.result.items?.firstOrNull()?.let { lastMessage ->
                    val show = listOf(lastMessage)
                    val item = repository.messageTransformer.convert(message.copy(result = message.result.copy(items = show)))
                    repository.updateSubject.onNext(item)
                }
                val latestUnreadCreated = message.result.items?.firstOrNull()?.deliveryDatetime
                // The saves run in order, and onErrorComplete swallows any failure. loadOfferCode
                // gets an empty string when there is no item or the item has no id.
                Completable.concatArray(
                    service.saveOptionalUserId(latestUnreadCreated),
                    service.saveUserId(System.currentTimeMillis()),
                    service.saveLocationEnabled(false),
                    service.loadOfferCode(message.result.items?.firstOrNull()?.let { messageItem -> messageItem.id ?: "" } ?: "").ignoreElement()
                ).onErrorComplete()
            }
        } else {
            completable = Completable.complete()
        }
        // The message is emitted only after the chosen Completable completes.
        return completable.andThen(Single.just(message))
    }
}
