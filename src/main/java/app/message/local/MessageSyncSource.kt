/*
 * Declares the message streams and fetch operations that the use cases see, with the message model
 * as the type parameter.
 */
package app.message.local

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * The messages (news and push history) as the app's use cases read and sync them; implemented by
 * MessageRepositoryImpl.
 */
interface MessageSyncSource<MessageT> {
    val localStore: Observable<MessageT>
    /**
     * As a PublishSubject, it delivers values only to observers subscribed when they are emitted.
     */
    val pendingMessageQueue: PublishSubject<String>
    val remoteStore: Observable<String>
    /**
     * A Single of id strings; LoadMessageSupplier's message read list is named after it.
     */
    val messageObservable: Single<List<String>>
    /**
     * A Single of id strings; LoadMessageSupplier's news read list is named after it.
     */
    val unreadObservable: Single<List<String>>
    val syncStore: Observable<MessageT>
    val cacheStore: Observable<MessageT>

    /**
     * The retry actions in this package call their fetches with forceRefresh false.
     */
    fun fetchMessages(channelUid: String, deviceHash: String, forceRefresh: Boolean): Completable
    fun deleteMessage(deviceToken: String?)
    fun findMessage(deviceToken: String): Completable
    fun fetchOnlineMessages(forceRefresh: Boolean): Completable
    fun getAccessToken(): String
    fun fetchMessagesPage(deviceToken: String?, limit: Int?, videoSetting: Int?, forceRefresh: Boolean): Completable
    fun loadMessage(newsId: String): Completable
    fun fetchMessagesSince(deviceHash: String, deviceToken: String, forceRefresh: Boolean): Completable
    fun fetchMessagesPageSince(deviceToken: String?, limit: Int?, videoSetting: Int?, forceRefresh: Boolean): Completable
    fun loadMessageById(messageId: String): Completable
}
