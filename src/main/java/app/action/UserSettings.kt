package app.action

import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting

/**
 * The app's own settings kept on the device (messages, onboarding, tooltips, push tokens, the
 * values kept from older app versions), read back as they were written.
 */
interface UserSettings {
    fun getHttpSessionId(): String
    fun setLastShowedWelcomeCouponDialogTime(time: Long)
    fun getBopTooltipState(): PromptStage
    fun getUnreadMessageCount(): Int
    fun getLastUpdatedMessagesTime(): Long
    fun setMigrationTooltipClosedTime(time: Long)
    fun getVideoSetting(): VideoSetting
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
    /** Whether analytics may collect; App turns it off at each start until consent turns it on. */
    var analyticsEnabled: Boolean
    fun isAnalyticsEnabled(): Boolean
    /** The country code kept on the device; empty when none is kept. */
    val countryCode: String
    var currency: String
    var chatEnabled: Boolean
    fun clearCurrency()
    var lastSearch: String
    val referrer: String
}
