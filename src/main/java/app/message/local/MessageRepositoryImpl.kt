/*
 * Coordinates message sync between the remote gateway, JSON file stores and user settings. Each
 * network call is wrapped by withDevicesCompletable with the auth state source, the forceRefresh
 * flag and a function object that can repeat the same request. Three BehaviorSubjects hold the
 * latest converted message for each stream and replay it to new subscribers. Two PublishSubjects
 * relay device tokens and message ids with no replay. Helper function objects in the package
 * receive the repository and write to its subjects and stores.
 */
package app.message.local

import app.action.ObservableUserSettings
import app.devices.auth.AuthStateSource
import app.devices.auth.DeviceTokenProvider
import app.response.Converter
import app.response.withDevicesCompletable
import com.quamenix.data.message.entity.Message
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class MessageRepositoryImpl<MessageT>(
    val messageTransformer: Converter<MessageT, Message>,
    private val deviceTokenProvider: DeviceTokenProvider,
    private val requestScheduler: AuthStateSource,
    val hashListStore: StringListStore,
    val deviceGateway: MessageDeviceGateway,
    val tokenListStore: StringListCache,
    val messageService: ObservableUserSettings,
) : MessageSyncSource<MessageT> {
    /**
     * Each stream is exposed through hide(), so outside callers can read it but cannot emit into
     * it.
     */
    internal val mainSubject: BehaviorSubject<MessageT> = BehaviorSubject.create()
    internal val secondarySubject: BehaviorSubject<MessageT> = BehaviorSubject.create()
    val updateSubject: BehaviorSubject<MessageT> = BehaviorSubject.create()
    /**
     * Tokens emitted while nobody is subscribed are lost.
     */
    private val deviceTokenSubject = PublishSubject.create<String>()
    private val messageIdSubject = PublishSubject.create<String>()

    override val localStore: Observable<MessageT>
        get() = mainSubject.hide()

    /**
     * ChannelDeviceRequest repeats this same call with the same channel and hash.
     */
    override fun fetchMessages(channelUid: String, deviceHash: String, forceRefresh: Boolean): Completable {
        return deviceGateway
            .updateDeviceHash(channelUid, deviceHash)
            .withDevicesCompletable(requestScheduler, forceRefresh, ChannelDeviceRequest(this, channelUid, deviceHash))
    }

    /**
     * Unlike the other streams, this returns the subject itself, so callers can also emit into it.
     */
    override val pendingMessageQueue: PublishSubject<String>
        get() = deviceTokenSubject

    /**
     * A null token becomes an empty string, so every call produces an emission.
     */
    override fun deleteMessage(deviceToken: String?) = messageIdSubject.onNext(deviceToken.orEmpty())

    override fun findMessage(deviceToken: String): Completable {
        // resolveDeviceHash returns an RxJava 3 type, which is bridged to RxJava 2 before
        // chaining.
        return RxJavaBridge.toV2Single(requestScheduler.resolveDeviceHash(false)).flatMapCompletable(DeviceTokenLookup(this, deviceToken))
    }

    override val remoteStore: Observable<String>
        get() = messageIdSubject.hide()

    override fun fetchOnlineMessages(forceRefresh: Boolean): Completable {
        // Only the single latest message is requested, with no paging, and it is paired with the
        // chat id before saving.
        return deviceGateway.fetchMessages(null, null, 1, null)
            .doOnError(SendErrorHandler(this))
            .zipWith(messageService.observeChatId())
            .doOnSuccess(SaveAndSendHandler(this))
            .ignoreElement()
            .withDevicesCompletable(requestScheduler, forceRefresh, FetchOnlineMessagesAction(this))
    }

    /**
     * The file is read when this property is accessed, not on subscribe. A missing or malformed
     * file gives an empty list.
     */
    override val messageObservable: Single<List<String>>
        get() = Single.just(hashListStore.readStringList ?: emptyList())

    override val unreadObservable: Single<List<String>>
        get() = Single.just(tokenListStore.readStringList ?: emptyList())

    /**
     * This token is sent as the device name in fetchMessagesSince.
     */
    override fun getAccessToken(): String {
        return deviceTokenProvider.getToken()
    }

    override fun fetchMessagesPage(
        deviceToken: String?,
        limit: Int?,
        videoSetting: Int?,
        forceRefresh: Boolean,
    ): Completable {
        // Only the first video setting and subscription tier are used. Their combination decides
        // whether messages come from the local file or the remote call.
        return Singles
            .zip(messageService.observeVideoSetting().firstOrError(), messageService.observeSubscriptionTier().firstOrError())
            .map(RecentUnreadFilter)
            .flatMap(LocalOrRemoteMessageLoader(this, deviceToken, limit, videoSetting))
            .doOnSuccess(ResultSendHandler(this))
            .ignoreElement()
            .withDevicesCompletable(requestScheduler, forceRefresh, FetchMessagesSupplier(this, deviceToken, limit, videoSetting))
    }

    override val syncStore: Observable<MessageT>
        get() = updateSubject.hide()

    override fun loadMessage(newsId: String): Completable {
        // The third argument is 0 here and 1 in loadMessageById, which is the only difference
        // between the two. The action runs on subscribe.
        return Completable.fromAction(LoadMessageSupplier(this, newsId, 0))
    }

    override fun fetchMessagesSince(deviceHash: String, deviceToken: String, forceRefresh: Boolean): Completable {
        return deviceGateway
            .updateDeviceInfo(deviceHash, getAccessToken(), deviceToken)
            .withDevicesCompletable(requestScheduler, forceRefresh, DeviceTokenRequest(this, deviceHash, deviceToken))
    }

    override fun fetchMessagesPageSince(
        deviceToken: String?,
        limit: Int?,
        videoSetting: Int?,
        forceRefresh: Boolean,
    ): Completable {
        return Singles
            .zip(messageService.observeVideoSetting().firstOrError(), messageService.observeSyncTime().toSingle())
            .map(RecentUnreadFilterAlt)
            .flatMap(LocalOrRemoteMessageLoaderAlt(this, deviceToken, limit, videoSetting))
            .doOnSuccess(ResultSendHandlerAlt(this))
            .ignoreElement()
            .withDevicesCompletable(requestScheduler, forceRefresh, FetchMessagesSupplierAlt(this, deviceToken, limit, videoSetting))
    }

    override val cacheStore: Observable<MessageT>
        get() = secondarySubject.hide()

    override fun loadMessageById(messageId: String): Completable {
        return Completable.fromAction(LoadMessageSupplier(this, messageId, 1))
    }

    companion object {
        /**
         * A null or empty token is ignored. A token is emitted when push status is missing or
         * inactive, or when status is active and the token differs from the result's. For example,
         * active with "a" stored and "b" given emits "b", while active with "b" given and "b"
         * stored emits nothing.
         */
        fun updateDeviceToken(repository: MessageRepositoryImpl<*>, message: Message, deviceToken: String?) {
            if (deviceToken.isNullOrEmpty()) {
                return
            }
            val messageDeviceToken = message.result.deviceToken
            val isInactive = message.result.isPushStatusMissing() || message.result.isPushStatusInactive()
            val isActive = message.result.isPushStatusActive()
            val deviceTokenSubject = repository.deviceTokenSubject
            if (isInactive) {
                deviceTokenSubject.onNext(deviceToken)
            } else if (isActive && messageDeviceToken != deviceToken) {
                deviceTokenSubject.onNext(deviceToken)
            }
        }
    }
}
