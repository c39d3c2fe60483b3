/*
 * Adapts a UserSettings delegate to the ObservableUserSettings interface, so callers can read and
 * write stored settings either directly or as reactive types. Plain getters and setters call the
 * delegate at once. Most reactive reads and writes instead hand this store and a number to a
 * shared task class (ProfileQueryCallable, LongArgRunnable, FlagActionRunnable, IdArgRunnable,
 * IndexActionRunnable, NoArgRunnable or CacheUpdateTask) and wrap that task in CallableSingle,
 * CallableObservable or ActionCompletable. Three ValueSubject fields are seeded from the delegate
 * while the store is built, and a fourth starts empty.
 */
package app.action

import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import app.account2.CacheUpdateTask
import completables.ActionCompletable
import io.reactivex.Single
import completables.SingleResult
import observables.CallableObservable
import observables.SubjectObservable
import observables.WrappedObservable
import singles.CallableSingle
import streams.SubjectStreams
import subjects.ValueSubject

/**
 * Observable view of [UserSettings].
 *
 * Plain getters and setters delegate to [UserSettings]; the other members wrap
 * deferred tasks or subjects in reactive types such as [CallableSingle],
 * [CallableObservable], [SubjectObservable] and [ActionCompletable].
 */
class SettingsStore(@JvmField val delegate: UserSettings) : ObservableUserSettings {

    /**
     * Holds the delegate's launchCount as it was when the store was built. No method in this class
     * emits into it, so any later value must come from code that uses this public field.
     */
    @JvmField val intSubject: ValueSubject<Int> = ValueSubject.createDefault(delegate.launchCount)

    init {
        // Created from the stored value but not kept.
        ValueSubject.createDefault(delegate.initialState)
    }

    /**
     * Seeded from delegate.deviceLocale at construction and exposed through observeSyncTime. Later
     * changes to the stored locale do not reach it unless some caller pushes them into this field.
     */
    @JvmField val stringSubject: ValueSubject<String> = ValueSubject.createDefault(delegate.deviceLocale)

    init {
        // Created from the stored value but not kept.
        ValueSubject.createDefault(delegate.isOnboarded())
    }

    /**
     * Seeded from delegate.isFirstLaunch at construction and exposed through observeAdsEnabled.
     * Like the other seeded subjects, it is read from the delegate only once.
     */
    @JvmField val booleanSubject: ValueSubject<Boolean> = ValueSubject.createDefault(delegate.isFirstLaunch)
    /**
     * Created with no initial value. observeVersionCode supplies the first item itself, so
     * subscribers do not depend on something having been emitted here.
     */
    @JvmField val integerSubject: ValueSubject<Int> = ValueSubject.create<Int>()

    override fun getAuthToken(): String = delegate.authToken

    /**
     * The long-valued saves all build a LongArgRunnable from this store, the value and a number.
     * saveAuthExpiry, saveLastPromptTime, saveUserId and the others differ only in that number, so
     * the number alone decides which behaviour the runnable takes. Reusing one would make two
     * methods act alike.
     */
    override fun saveAuthExpiry(value: Long): ActionCompletable =
        ActionCompletable(LongArgRunnable(this, value, 1), 2)

    override fun getPromptStage(): PromptStage = delegate.getPromptStage()

    /**
     * The same subject is passed as both arguments, so the stream is built entirely from
     * intSubject.
     */
    override fun observeLaunchCount(): SubjectObservable<Int> =
        SubjectStreams.asObservable(intSubject, intSubject)

    /**
     * Each reactive read passes a different number to ProfileQueryCallable, and that number is the
     * only thing telling the reads apart. observeLastPromptTime uses 13, observeVideoSetting uses
     * 2, and so on.
     */
    override fun observeLastPromptTime(): CallableSingle<Long> =
        CallableSingle(ProfileQueryCallable(this, 13), 1)

    override fun saveLastPromptTime(value: Long): ActionCompletable =
        ActionCompletable(LongArgRunnable(this, value, 0), 2)

    override fun observeVideoSetting(): CallableObservable<VideoSetting> =
        CallableObservable(ProfileQueryCallable(this, 2))

    override fun isPremiumMember(): Boolean = delegate.isPremiumMember()

    override fun clearSession() {
        delegate.clearSession()
    }

    override fun observeNotificationsEnabled(): CallableSingle<Boolean> =
        CallableSingle(ProfileQueryCallable(this, 16), 1)

    override fun saveUserId(value: Long): ActionCompletable =
        ActionCompletable(LongArgRunnable(this, value, 5), 2)

    /**
     * clearChat, clearVersionCode and clearFirstLaunch pass a fixed true to FlagActionRunnable.
     * savePrivacyAccepted, savePermissionGranted and saveLocationEnabled pass the caller's flag,
     * and each uses its own number.
     */
    override fun clearChat(): ActionCompletable =
        ActionCompletable(FlagActionRunnable(this, true, 0), 2)

    override fun clearTerms(): ActionCompletable =
        ActionCompletable(NoArgRunnable(this, 1), 2)

    override fun saveSearchQuery(query: String?): ActionCompletable =
        ActionCompletable(IdArgRunnable(this, query, 3), 2)

    /**
     * The completable built from FlagActionRunnable number 1 is turned into a result by toSingle
     * with a second runnable of the same class numbered 2. loadRetryCount and loadOfferCode follow
     * the same two-step pattern with their own argument.
     */
    override fun loadSearchHistory(): SingleResult<List<String>> =
        ActionCompletable(FlagActionRunnable(this, false, 1), 2)
            .toSingle(FlagActionRunnable(this, false, 2))

    override fun clearCache(): ActionCompletable =
        ActionCompletable(NoArgRunnable(this, 0), 2)

    override fun putPair(key: String?, value: String) {
        delegate.putPair(key, value)
    }

    override fun observeChatSetting(): CallableObservable<IxtaVoSetting> =
        CallableObservable(ProfileQueryCallable(this, 7))

    override fun observeCurrency(): CallableSingle<Boolean> =
        CallableSingle(ProfileQueryCallable(this, 1), 1)

    override fun observeStoredPreference(): CallableSingle<Any?> =
        CallableSingle(ProfileQueryCallable(this, 3), 1)

    override fun isDarkMode(): Boolean = delegate.isDarkMode()

    /**
     * Uses CacheUpdateTask from another package with number 7. saveVideoSetting, saveChatSetting
     * and saveOptionalUserId use 6, 5 and 8, and each passes its value untouched.
     */
    override fun saveLaunchMode(status: LaunchMode): ActionCompletable =
        ActionCompletable(CacheUpdateTask(7, this, status), 2)

    override fun setPromptStage(value: PromptStage) {
        delegate.setPromptStage(value)
    }

    override fun setLastShowedWelcomeCouponDialogTime(time: Long) = delegate.setLastShowedWelcomeCouponDialogTime(time)

    override fun getUserName(): String = delegate.getUserName()

    override fun resetSearchHistory() {
        delegate.resetSearchHistory()
    }

    override fun isOnboarded(): Boolean = delegate.isOnboarded()

    override fun getLookupValue(key: String?): String = delegate.getLookupValue(key)

    override fun observeSubscriptionTier(): CallableObservable<Long> =
        CallableObservable(ProfileQueryCallable(this, 5))

    override fun setOptedOut(value: Boolean) {
        delegate.setOptedOut(value)
    }

    /**
     * Unlike the other single-value reads, this one wraps a lambda that calls
     * delegate.getLaunchStatus() instead of a numbered ProfileQueryCallable.
     */
    override fun observeLaunchMode(): CallableSingle<LaunchMode> =
        CallableSingle(java.util.concurrent.Callable { delegate.getLaunchStatus() }, 1)

    /**
     * The same fallback is given to both runnables, the one run as the completable and the one
     * passed to toSingle.
     */
    override fun loadRetryCount(fallback: Int): SingleResult<Int> =
        ActionCompletable(IndexActionRunnable(this, fallback, 1), 2)
            .toSingle(IndexActionRunnable(this, fallback, 2))

    override fun saveSessionExpiry(value: Long): ActionCompletable =
        ActionCompletable(LongArgRunnable(this, value, 3), 2)

    override fun setAppVersion(value: String) {
        delegate.setAppVersion(value)
    }

    override fun observeQuota(): CallableSingle<Int?> =
        CallableSingle(ProfileQueryCallable(this, 19), 1)

    override fun observeCacheTime(): CallableSingle<Long> =
        CallableSingle(ProfileQueryCallable(this, 9), 1)

    override fun clearVersionCode(): ActionCompletable =
        ActionCompletable(FlagActionRunnable(this, true, 6), 2)

    override fun observeRateTime(): CallableSingle<Long> =
        CallableSingle(ProfileQueryCallable(this, 4), 1)

    /**
     * A null id is passed into CacheUpdateTask as it is, whereas saveUserId takes a non-null Long
     * and goes through LongArgRunnable.
     */
    override fun saveOptionalUserId(value: Long?): ActionCompletable =
        ActionCompletable(CacheUpdateTask(8, this, value), 2)

    override fun observeSyncTime(): SubjectObservable<String> =
        SubjectStreams.asObservable(stringSubject, stringSubject)

    override fun observeInstallTime(): CallableSingle<Long?> =
        CallableSingle(ProfileQueryCallable(this, 20), 1)

    override fun observeRetryTime(): CallableSingle<Long?> =
        CallableSingle(ProfileQueryCallable(this, 10), 1)

    override fun getSessionKey(): String = delegate.getSessionKey()

    /**
     * delegate.getVersionCode() is evaluated when this method is called, not when someone
     * subscribes. If it returns 3 at that moment, every subscriber to this stream first gets 3,
     * then whatever is later emitted into integerSubject.
     */
    override fun observeVersionCode(): WrappedObservable<Int> =
        WrappedObservable(integerSubject.startWith(delegate.getVersionCode()))

    override fun savePrivacyAccepted(value: Boolean): ActionCompletable =
        ActionCompletable(FlagActionRunnable(this, value, 3), 2)

    override fun saveCategory(categoryId: String?): ActionCompletable =
        ActionCompletable(IdArgRunnable(this, categoryId, 0), 2)

    override fun saveUpdateTime(value: Long): ActionCompletable =
        ActionCompletable(LongArgRunnable(this, value, 4), 2)

    override fun clearFirstLaunch(): ActionCompletable =
        ActionCompletable(FlagActionRunnable(this, true, 7), 2)

    override fun savePermissionGranted(value: Boolean): ActionCompletable =
        ActionCompletable(FlagActionRunnable(this, value, 4), 2)

    override fun saveAdsId(value: String?): ActionCompletable =
        ActionCompletable(IdArgRunnable(this, value, 4), 2)

    override fun loadOfferCode(offerId: String): SingleResult<String> =
        ActionCompletable(IdArgRunnable(this, offerId, 1), 2)
            .toSingle(IdArgRunnable(this, offerId, 2))

    override fun saveOfferId(id: String): ActionCompletable =
        ActionCompletable(IdArgRunnable(this, id, 5), 2)

    /**
     * Reads the delegate on each call. It is separate from stringSubject, which kept only the
     * locale seen at construction.
     */
    override fun getDeviceLocaleValue(): String = delegate.getDeviceLocaleValue()

    override fun saveLocationEnabled(value: Boolean): ActionCompletable =
        ActionCompletable(FlagActionRunnable(this, value, 5), 2)

    override fun saveVideoSetting(value: VideoSetting): ActionCompletable =
        ActionCompletable(CacheUpdateTask(6, this, value), 2)

    override fun observePushEnabled(): CallableSingle<Boolean> =
        CallableSingle(ProfileQueryCallable(this, 17), 1)

    override fun observeAppVersion(): CallableObservable<String> =
        CallableObservable(ProfileQueryCallable(this, 0))

    override fun observeDeviceId(): CallableSingle<String?> =
        CallableSingle(ProfileQueryCallable(this, 14), 1)

    override fun saveLaunchTimestamp(value: Long): ActionCompletable =
        ActionCompletable(LongArgRunnable(this, value, 2), 2)

    override fun observeDeviceLocale(): CallableObservable<String> =
        CallableObservable(ProfileQueryCallable(this, 6))

    override fun clearOffer(): ActionCompletable =
        ActionCompletable(NoArgRunnable(this, 2), 2)

    override fun observeAdsEnabled(): SubjectObservable<Boolean> =
        SubjectStreams.asObservable(booleanSubject, booleanSubject)

    override fun isReferred(): Boolean = delegate.isReferred()

    override fun getReferrer(): String = delegate.referrer

    override fun saveInstallTime(value: Long): ActionCompletable =
        ActionCompletable(LongArgRunnable(this, value, 6), 2)

    override fun observeUpdateTime(): CallableSingle<Long> =
        CallableSingle(ProfileQueryCallable(this, 15), 1)

    override fun isUpdateAvailable(): Boolean = delegate.isUpdateAvailable()

    override fun observeRated(): CallableSingle<Boolean> =
        CallableSingle(ProfileQueryCallable(this, 11), 1)

    /**
     * saveVersionCode writes through IndexActionRunnable number 0 and does not emit into
     * integerSubject. observeVersionCode streams therefore get no new item from this call.
     */
    override fun saveVersionCode(value: Int): ActionCompletable =
        ActionCompletable(IndexActionRunnable(this, value, 0), 2)

    override fun observeChatId(): CallableSingle<String> =
        CallableSingle(ProfileQueryCallable(this, 12), 1)

    override fun observeInitialized(): CallableObservable<Boolean?> =
        CallableObservable(ProfileQueryCallable(this, 8))

    override fun saveChatSetting(value: IxtaVoSetting): ActionCompletable =
        ActionCompletable(CacheUpdateTask(5, this, value), 2)

    override fun setDeviceId(value: String?) {
        delegate.setDeviceId(value)
    }

    override fun hasResentKrDeviceToken(): Boolean = delegate.hasRecentKrDeviceToken()

    override fun isKrNewUser(): Boolean = delegate.isKrNewUser()

    /**
     * Single.fromCallable defers the delegate call until subscription and runs it again for each
     * subscriber. Any exception from the delegate reaches the subscriber as an error instead of
     * being thrown here.
     */
    override fun observeKrRegistered(): Single<Boolean> = Single.fromCallable { delegate.isFcmRegistered() }

    override fun observeOldMemberId(): Single<String> = Single.fromCallable { delegate.getOldPlstMemberId() }

    override fun observeDeviceToken(): Single<String> = Single.fromCallable { delegate.getFcmToken() }

    /** The token kept by the older app version, still to be registered. */
    override fun pendingDeviceToken(): String = delegate.getLegacyFcmToken()

    /**
     * Takes a single member id string and passes it straight to the delegate.
     */
    override fun saveRegion(memberId: String) {
        delegate.setOldPlstMemberId(memberId)
    }

    /**
     * Nothing is stored when this method is called, only when the returned Single is subscribed.
     * Calling it without subscribing leaves the delegate unchanged.
     */
    override fun setIsCommencingPushNotifications(received: Boolean): Single<Boolean> =
        Single.fromCallable {
            // The write comes before the value is returned, so a subscriber gets the flag only
            // after the delegate has accepted it. If the write throws, the subscriber gets an
            // error.
            delegate.setHasNewReceivedPushNotification(received)
            // Emits the same flag that was passed in, not a value read back from the delegate.
            received
        }
}
