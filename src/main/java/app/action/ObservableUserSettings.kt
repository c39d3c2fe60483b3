/*
 * Mixes plain getters and setters, whose effect comes with the call, with members that return the
 * app's stream types, so the return type tells which way a member works. The signatures name
 * concrete classes such as CallableSingle and ActionCompletable rather than RxJava interfaces. An
 * implementation must therefore return those exact types.
 */
package app.action

import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.Single
import completables.ActionCompletable
import completables.SingleResult
import observables.CallableObservable
import observables.SubjectObservable
import observables.WrappedObservable
import singles.CallableSingle

/**
 * The user's settings as streams: reads are deferred ([CallableSingle], [CallableObservable]),
 * writes are tasks that run when subscribed to ([ActionCompletable]), and some values are
 * subjects that publish each change.
 */
interface ObservableUserSettings {
    /**
     * Synchronous members such as this one return their result on the calling thread.
     */
    fun getAuthToken(): String
    fun saveAuthExpiry(value: Long): ActionCompletable
    fun getPromptStage(): PromptStage
    /**
     * One of three members returning SubjectObservable, along with observeSyncTime and
     * observeAdsEnabled.
     */
    fun observeLaunchCount(): SubjectObservable<Int>
    fun observeLastPromptTime(): CallableSingle<Long>
    fun saveLastPromptTime(value: Long): ActionCompletable
    /**
     * The video setting is read as a CallableObservable and written by saveVideoSetting; the chat
     * setting follows the same pairing.
     */
    fun observeVideoSetting(): CallableObservable<VideoSetting>
    fun isPremiumMember(): Boolean
    fun clearSession()
    fun observeNotificationsEnabled(): CallableSingle<Boolean>
    fun saveUserId(value: Long): ActionCompletable
    fun clearChat(): ActionCompletable
    fun clearTerms(): ActionCompletable
    fun saveSearchQuery(query: String?): ActionCompletable
    /**
     * loadSearchHistory, loadRetryCount and loadOfferCode return SingleResult, not CallableSingle.
     */
    fun loadSearchHistory(): SingleResult<List<String>>
    fun clearCache(): ActionCompletable
    /**
     * The key is nullable here and in getLookupValue, while the value must not be null.
     */
    fun putPair(key: String?, value: String)
    fun observeChatSetting(): CallableObservable<IxtaVoSetting>
    fun observeCurrency(): CallableSingle<Boolean>
    fun observeStoredPreference(): CallableSingle<Any?>
    fun isDarkMode(): Boolean
    /**
     * observeLaunchMode reads back the LaunchMode type that this write takes.
     */
    fun saveLaunchMode(status: LaunchMode): ActionCompletable
    fun setPromptStage(value: PromptStage)
    fun setLastShowedWelcomeCouponDialogTime(time: Long)
    fun getUserName(): String
    fun resetSearchHistory()
    fun isOnboarded(): Boolean
    fun getLookupValue(key: String?): String
    fun observeSubscriptionTier(): CallableObservable<Long>
    fun setOptedOut(value: Boolean)
    fun observeLaunchMode(): CallableSingle<LaunchMode>
    fun loadRetryCount(fallback: Int): SingleResult<Int>
    fun saveSessionExpiry(value: Long): ActionCompletable
    fun setAppVersion(value: String)
    fun observeQuota(): CallableSingle<Int?>
    fun observeCacheTime(): CallableSingle<Long>
    fun clearVersionCode(): ActionCompletable
    fun observeRateTime(): CallableSingle<Long>
    /**
     * A nullable twin of saveUserId, which takes a non-null Long.
     */
    fun saveOptionalUserId(value: Long?): ActionCompletable
    fun observeSyncTime(): SubjectObservable<String>
    fun observeInstallTime(): CallableSingle<Long?>
    fun observeRetryTime(): CallableSingle<Long?>
    fun getSessionKey(): String
    /**
     * The only member returning WrappedObservable.
     */
    fun observeVersionCode(): WrappedObservable<Int>
    fun savePrivacyAccepted(value: Boolean): ActionCompletable
    fun saveCategory(categoryId: String?): ActionCompletable
    fun saveUpdateTime(value: Long): ActionCompletable
    fun clearFirstLaunch(): ActionCompletable
    fun savePermissionGranted(value: Boolean): ActionCompletable
    fun saveAdsId(value: String?): ActionCompletable
    fun loadOfferCode(offerId: String): SingleResult<String>
    fun saveOfferId(id: String): ActionCompletable
    fun getDeviceLocaleValue(): String
    fun saveLocationEnabled(value: Boolean): ActionCompletable
    fun saveVideoSetting(value: VideoSetting): ActionCompletable
    fun observePushEnabled(): CallableSingle<Boolean>
    fun observeAppVersion(): CallableObservable<String>
    fun observeDeviceId(): CallableSingle<String?>
    fun saveLaunchTimestamp(value: Long): ActionCompletable
    fun observeDeviceLocale(): CallableObservable<String>
    fun clearOffer(): ActionCompletable
    fun observeAdsEnabled(): SubjectObservable<Boolean>
    fun isReferred(): Boolean
    fun getReferrer(): String
    fun saveInstallTime(value: Long): ActionCompletable
    fun observeUpdateTime(): CallableSingle<Long>
    fun isUpdateAvailable(): Boolean
    fun observeRated(): CallableSingle<Boolean>
    fun saveVersionCode(value: Int): ActionCompletable
    fun observeChatId(): CallableSingle<String>
    fun observeInitialized(): CallableObservable<Boolean?>
    fun saveChatSetting(value: IxtaVoSetting): ActionCompletable
    fun setDeviceId(value: String?)
    fun hasResentKrDeviceToken(): Boolean
    fun isKrNewUser(): Boolean
    /**
     * From here, observeKrRegistered, observeOldMemberId and observeDeviceToken return RxJava's
     * own Single rather than the app's wrapper types.
     */
    fun observeKrRegistered(): Single<Boolean>
    fun observeOldMemberId(): Single<String>
    fun observeDeviceToken(): Single<String>
    fun pendingDeviceToken(): String
    fun saveRegion(memberId: String)
    /**
     * Unlike the other setters, which return nothing or an ActionCompletable, this one returns a
     * Single<Boolean>.
     */
    fun setIsCommencingPushNotifications(received: Boolean): Single<Boolean>
}
