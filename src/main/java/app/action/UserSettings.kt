/*
 * Declares the settings contract for the app's stored flags, timestamps, tokens and carried-over
 * values. Several members are default methods that only forward to another member under a second
 * name (getPromptStage to getBopTooltipState, putPair to setLookupValue, saveLaunchMode to
 * setLaunchStatus), so an implementation supplies only the target and both names stay in step.
 * Many getters and setters come in pairs over one stored value, and the Long members carry times
 * with no unit fixed here. The two extension properties at the end let callers read
 * isAnalyticsEnabled() and getSessionKey() as properties.
 */
package app.action

import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting

/**
 * The app's own settings kept on the device (messages, onboarding, tooltips, push tokens, the
 * values kept from older app versions), read back as they were written.
 */
interface UserSettings {
    // The members that SettingsStore and its tasks read and write.
    val launchCount: Int
    val initialState: Boolean
    val deviceLocale: String
    val isFirstLaunch: Boolean
    val authToken: String
    fun isPremiumMember(): Boolean
    /**
     * isDarkMode and the getDarkMode/setDarkMode pair are separate members with no default tying
     * them together.
     */
    fun isDarkMode(): Boolean
    fun getUserName(): String
    fun resetSearchHistory()
    fun setOptedOut(value: Boolean)
    fun setAppVersion(value: String)
    /**
     * The sessionKey extension property at the end of the file reads this.
     */
    fun getSessionKey(): String
    fun getVersionCode(): Int
    fun setVersionCode(value: Int)
    fun getDeviceLocaleValue(): String
    fun isReferred(): Boolean
    fun isUpdateAvailable(): Boolean
    fun setDeviceId(value: String?)
    fun setRetryCount(value: Int)
    fun resetTutorial()
    fun clearCache()
    fun clearOffer()
    fun getLaunchTimestamp(): Long
    fun setLaunchTimestamp(value: Long)
    fun getLastPromptTime(): Long
    fun setLastPromptTime(value: Long)
    fun getUserId(): Long
    fun setUserId(value: Long)
    fun getUpdateTime(): Long
    fun setUpdateTime(value: Long)
    fun getInstallTime(): Long
    fun setInstallTime(value: Long)
    fun getAuthExpiry(): Long
    fun setAuthExpiry(value: Long)
    fun getSessionExpiry(): Long
    fun setSessionExpiry(value: Long)
    fun getLastSyncTime(): Long
    fun getFirstRunDone(): Boolean
    fun setFirstRunDone(done: Boolean)
    fun getPrivacyAccepted(): Boolean
    fun setPrivacyAccepted(accepted: Boolean)
    fun setPermissionGranted(granted: Boolean)
    fun getPermissionGranted(): Boolean
    fun setLocationEnabled(enabled: Boolean)
    fun getVideoAutoplay(): Boolean
    fun setVideoAutoplay(enabled: Boolean)
    fun getDarkMode(): Boolean
    fun setDarkMode(enabled: Boolean)
    /**
     * This returns a String, unlike RegionStore.getRegion, which returns a CountryCode.
     */
    fun getRegion(): String
    fun setRegion(region: String)
    fun getCategory(): String
    fun setCategory(categoryId: String)
    fun setPushToken(token: String)
    fun getAdsId(): String
    fun setAdsId(id: String)
    fun getOfferCode(): String
    fun setOfferCode(code: String)
    fun getLastVersionCode(): Int
    fun getLocaleTag(): String
    fun getLaunchId(): String
    fun getQuotaRemaining(): Int

    // Other names that SettingsStore and its tasks use for members above.
    fun getPromptStage(): PromptStage = getBopTooltipState()
    /**
     * These defaults forward to the longer-named members below. Overriding only the target keeps
     * both names consistent, while overriding an alias alone lets the two names disagree.
     */
    fun setPromptStage(value: PromptStage) = setBopTooltipState(value)
    /**
     * isOnboarded, canOpenDeepLinks and setNotificationsEnabled all go through the one
     * onboarding-completed flag by default, so setNotificationsEnabled(false) makes both
     * isOnboarded and canOpenDeepLinks return false.
     */
    fun isOnboarded(): Boolean = isOnboardingCompleted()
    /** Deep links open their page only once the onboarding is done; before that the home opens. */
    fun canOpenDeepLinks(): Boolean = isOnboardingCompleted()
    /** Completing onboarding (NewOnboardingInteractor.markOnboardingCompleted: FlagActionRunnable case 0) marks it done. */
    fun setNotificationsEnabled(enabled: Boolean) = setOnboardingCompleted(enabled)
    /**
     * Passes the nullable key through unchanged, as getLookupValue does; the value is never null.
     */
    fun putPair(key: String?, value: String) = setLookupValue(key, value)
    fun saveChatSetting(value: IxtaVoSetting) = setChatSetting(value)
    fun saveVideoSetting(value: VideoSetting) = setVideoSetting(value)
    fun saveLaunchMode(status: LaunchMode) = setLaunchStatus(status)
    /** The device hash that the device sign-in keeps (DevicesAuthSaver), under its own key: the push token stays as it is. */
    fun setDeviceToken(token: String)
    /** The chat that the user has open: the last message opened, while the chat is switched on. */
    val chatId: String? get() = getLastMessageId()
    /**
     * Reads chatEnabled directly, while chatId reads getLastMessageId() without consulting
     * chatEnabled.
     */
    val isChatVisible: Boolean get() = chatEnabled

    fun getHttpSessionId(): String
    fun setLastShowedWelcomeCouponDialogTime(time: Long)
    /**
     * The stored prompt stage, written by setBopTooltipState. getPromptStage and setPromptStage
     * above are its other names.
     */
    fun getBopTooltipState(): PromptStage
    fun getUnreadMessageCount(): Int
    fun getLastUpdatedMessagesTime(): Long
    fun setMigrationTooltipClosedTime(time: Long)
    fun getVideoSetting(): VideoSetting
    /**
     * setOldDeviceHash, getOldDeviceHash and clearOldDeviceHash work on one value, and the getter
     * returns a non-null String.
     */
    fun setOldDeviceHash(deviceHash: String)
    fun markHasRecentKrDeviceToken()
    fun setOnboardingKrCompleted(completed: Boolean)
    fun setLastUpdatedNewsTime(time: Long)
    fun setOnboardingCompleted(completed: Boolean)
    fun getFcmToken(): String
    fun isFcmRegistered(): Boolean
    fun getKrOverwriteFixConsentAppVersion(): String?
    fun getLegacySearchHistory(): List<String>
    fun shouldShowStoreFloormapTooltip(): Boolean
    fun backupGuV6FcmToken(token: String)
    fun getLookupValue(key: String?): String
    fun shouldShowStoreInventoryPurchaseInformation(): Boolean
    fun setShowStoreInventoryPurchaseInformation(show: Boolean)
    fun hasKrConsentFixed(): Boolean
    /**
     * getLegacyFcmToken, getLegacyChannelUid and getLegacyMemberId each have a matching
     * removeLegacy member, and all three return non-null Strings.
     */
    fun removeLegacyChannelUid()
    fun backupGuV6ChannelUid(channelUid: String)
    fun clearOldDeviceHash()
    fun removeLegacyMemberId()
    fun setOnboardingSelectedData(data: String?)
    fun setKrNewUser(newUser: Boolean)
    fun getOldDeviceHash(): String
    fun getLegacyMemberId(): String
    fun hasNewReceivedPushNotification(): Boolean
    fun clearSession()
    fun getLastMessageId(): String
    fun setFcmRegistered(registered: Boolean)
    fun getFloatingTickerNextOpenTime(): Long
    fun setMessageDeliveryTimeLatest(time: Long)
    fun setHasNewReceivedPushNotification(received: Boolean)
    fun backupGuV6MemberId(memberId: String)
    fun shouldShowCameraPermissionDialog(): Boolean
    fun migrateVideoPlaySetting()
    fun setLastShowedFlexibleUpdateDialogTime(time: Long)
    fun markKrConsentFixed()
    fun hasRecentKrDeviceToken(): Boolean
    fun isOnboardingCompleted(): Boolean
    fun setLaunchStatus(status: LaunchMode)
    fun setShowNavigationTooltip(show: Boolean)
    fun setVideoSetting(value: VideoSetting)
    fun setFlowerCartDialogNeverShowAgain(neverShowAgain: Boolean)
    fun setChatSetting(value: IxtaVoSetting)
    fun getOnboardingSelectedData(): String
    fun getOldPlstMemberId(): String
    fun getSelectedHomeGenderTab(): Int
    fun getMessageDeliveryTimeLatest(): Long
    fun setLastUpdatedMessagesTime(time: Long)
    fun setSelectedHomeGenderTab(tab: Int)
    fun setKrOverwriteFixConsentAppVersion(version: String)
    fun getLastShowedWelcomeCouponDialogTime(): Long
    fun setReviewFlowCompletedDate(time: Long)
    fun getLegacyChannelUid(): String
    fun isFlowerCartDialogNeverShowAgain(): Boolean
    fun setFloatingTickerNextOpenTime(time: Long)
    /**
     * setHttpSessionId, setLastMessageId, setOldPlstMemberId, setFcmToken,
     * setBratavioEstimationToken and setOnboardingSelectedData accept null, while their getters
     * return non-null Strings, so a stored null must come back as some String.
     */
    fun setHttpSessionId(sessionId: String?)
    fun shouldShowWelcomeCouponDialog(): Boolean
    fun getMigrationTooltipClosedTime(): Long
    fun setLookupValue(key: String?, value: String)
    fun shouldShowNavigationTooltip(): Boolean
    fun setBratavioEstimationToken(token: String?)
    fun setLastMessageId(messageId: String?)
    fun removeLegacyFcmToken()
    fun getBratavioSessionId(): String
    fun getLastShowedFlexibleUpdateDialogTime(): Long
    fun setShowCameraPermissionDialog(show: Boolean)
    fun getLegacyFcmToken(): String
    fun shouldMigrateConsentSettings(): Boolean
    fun isKrNewUser(): Boolean
    fun getBratavioEstimationToken(): String
    fun setUnreadMessageCount(count: Int)
    fun getLastUpdatedNewsTime(): Long
    fun setShowWelcomeCouponDialog(show: Boolean)
    fun setOldPlstMemberId(memberId: String?)
    fun setFcmToken(token: String?)
    fun getChatSetting(): IxtaVoSetting
    fun getReviewFlowCompletedDate(): Long
    fun setBopTooltipState(value: PromptStage)
    fun setShouldMigrateConsentSettings(migrate: Boolean)
    fun getLaunchStatus(): LaunchMode
    /**
     * analyticsEnabled is a var, and isAnalyticsEnabled() is a separate function. The
     * isAnalyticsEnabled extension property at the end of the file reads the function, not the
     * var.
     */
    var analyticsEnabled: Boolean
    fun isAnalyticsEnabled(): Boolean
    val countryCode: String
    var currency: String
    fun clearCurrency()
    var chatEnabled: Boolean
    var lastSearch: String
    val referrer: String
    val register: Boolean

    // The members that the device auth reads and writes.
    /** Marks that the device auth stored a member for this device. */
    fun setLoginFlag()
    /**
     * Set this before refreshRegion, which its own comment says reads the flag stored here.
     */
    fun setKrRegion(isKr: Boolean)
    /** Stores the region again from the KR flag. */
    fun refreshRegion()
    /** The device hash of the previous app version that still waits to be sent; empty when none. */
    fun getPendingHash(): String
    /** The pending hash is being sent: it is not offered again. */
    fun markPendingHash(hash: String)
}

/** The analytics flag read as a property, as the startup use case reads it. */
val UserSettings.isAnalyticsEnabled: Boolean
    get() = isAnalyticsEnabled()

/** The session key read as a property, as the push worker reads it. */
val UserSettings.sessionKey: String
    get() = getSessionKey()
