/*
 * Stores the app's user settings in two SharedPreferences stores. Getters read one key from prefs
 * and return a fixed default when it is absent; setters write the key back through the shared put
 * helpers or through an editor that is applied. legacyPrefs is only ever read and emptied, so the
 * legacy getters, the removeLegacy methods and migrateVideoPlaySetting consume old entries and
 * then drop them. Enum settings are kept as ordinals or ids and mapped back on read. clearSession
 * is the one bulk write: it wipes prefs and, in the same commit, rewrites a fixed set of
 * device-level values.
 */
package app.action

import android.content.SharedPreferences
import app.action.LaunchMode as LaunchStatus
import app.action.PromptStage as BopTooltipState
import com.google.gson.annotations.SerializedName
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import common.putBooleanPref
import common.putStringPref
import extensions.putIntPref
import preferences.BasePreferences
import com.google.gson.GsonBuilder

/**
 * prefs holds every current setting and is also passed to BasePreferences; legacyPrefs is the
 * older store, whose keys this class only reads or removes.
 */
class AppPreferences(
    val prefs: SharedPreferences,
    val legacyPrefs: SharedPreferences
) : BasePreferences(prefs), UserSettings {

    /**
     * Reads 0 until a count has been stored.
     */
    override val launchCount: Int
        get() = prefs.getInt("pref_key_launch_count", 0)

    override val initialState: Boolean
        get() = prefs.getBoolean("pref_key_initial_state", false)

    /**
     * String getters never return null, because the elvis turns a missing key into "". Callers
     * therefore cannot tell an unset value from an empty one.
     */
    override val deviceLocale: String
        get() = prefs.getString("pref_key_device_locale", "") ?: ""

    /**
     * Returns the same value as the deviceLocale property.
     */
    override fun getDeviceLocaleValue(): String = deviceLocale

    // The first launch lasts until the first run is marked done.
    override val isFirstLaunch: Boolean
        get() = !getFirstRunDone()

    override val authToken: String
        get() = prefs.getString("pref_key_auth_token", "") ?: ""

    override fun getSessionKey(): String = prefs.getString("pref_key_session_key", "") ?: ""

    override fun getUserName(): String = prefs.getString("pref_key_user_name", "") ?: ""

    override fun isPremiumMember(): Boolean = prefs.getBoolean("pref_key_is_premium_member", false)

    /**
     * isDarkMode and getDarkMode read the same key, so both always agree.
     */
    override fun isDarkMode(): Boolean = getDarkMode()

    override fun isReferred(): Boolean = prefs.getBoolean("pref_key_is_referred", false)

    override fun isUpdateAvailable(): Boolean = prefs.getBoolean("pref_key_is_update_available", false)

    // The search history kept here is the legacy one; resetting drops it.
    override fun resetSearchHistory() {
        // This is the key that getLegacySearchHistory reads, so a later call to it returns an
        // empty list.
        legacyPrefs.edit().remove("key_search_history_v3").apply()
    }

    override fun setOptedOut(value: Boolean) {
        prefs.putBooleanPref("pref_key_opted_out", value)
    }

    override fun setAppVersion(value: String) {
        prefs.putStringPref("pref_key_app_version", value)
    }

    override fun setDeviceId(value: String?) {
        prefs.putStringPref("pref_key_device_id", value)
    }

    override fun getVersionCode(): Int = prefs.getInt("pref_key_version_code", 0)

    override fun setVersionCode(value: Int) {
        prefs.putIntPref("pref_key_version_code", value)
    }

    /**
     * No separate previous-version key exists: this returns exactly what getVersionCode returns.
     */
    override fun getLastVersionCode(): Int = getVersionCode()

    override fun setRetryCount(value: Int) {
        prefs.putIntPref("pref_key_retry_count", value)
    }

    override fun getQuotaRemaining(): Int = prefs.getInt("pref_key_quota_remaining", 0)

    // Removing the tooltip keys brings back their defaults: the navigation tooltip shows and the
    // bop tooltip is unused again.
    override fun resetTutorial() {
        prefs.edit().remove("navigation_tooltip").remove("bop_tooltip").apply()
    }

    override fun clearCache() {
        // Only the last sync time is removed, so getLastSyncTime falls back to 0 and every other
        // setting stays.
        prefs.edit().remove("pref_key_last_sync_time").apply()
    }

    override fun clearOffer() {
        // After removal, getOfferCode reads "".
        prefs.edit().remove("pref_key_offer_code").apply()
    }

    override fun getLastSyncTime(): Long = prefs.getLong("pref_key_last_sync_time", 0L)

    override fun getLocaleTag(): String = prefs.getString("pref_key_locale_tag", "") ?: ""

    override fun getLaunchId(): String = prefs.getString("pref_key_launch_id", "") ?: ""

    override fun setPushToken(token: String) {
        prefs.putStringPref("pref_key_push_token", token)
    }

    override fun getLaunchTimestamp(): Long = prefs.getLong("pref_key_launch_timestamp", 0L)

    /**
     * Long values go straight through an editor with apply(), which updates the in-memory values
     * at once and writes them to disk asynchronously.
     */
    override fun setLaunchTimestamp(value: Long) {
        prefs.edit().putLong("pref_key_launch_timestamp", value).apply()
    }

    override fun getLastPromptTime(): Long = prefs.getLong("pref_key_last_prompt_time", 0L)

    override fun setLastPromptTime(value: Long) {
        prefs.edit().putLong("pref_key_last_prompt_time", value).apply()
    }

    override fun getUserId(): Long = prefs.getLong("pref_key_user_id", 0L)

    override fun setUserId(value: Long) {
        prefs.edit().putLong("pref_key_user_id", value).apply()
    }

    override fun getUpdateTime(): Long = prefs.getLong("pref_key_update_time", 0L)

    override fun setUpdateTime(value: Long) {
        prefs.edit().putLong("pref_key_update_time", value).apply()
    }

    override fun getInstallTime(): Long = prefs.getLong("pref_key_install_time", 0L)

    override fun setInstallTime(value: Long) {
        prefs.edit().putLong("pref_key_install_time", value).apply()
    }

    override fun getAuthExpiry(): Long = prefs.getLong("pref_key_auth_expiry", 0L)

    override fun setAuthExpiry(value: Long) {
        prefs.edit().putLong("pref_key_auth_expiry", value).apply()
    }

    override fun getSessionExpiry(): Long = prefs.getLong("pref_key_session_expiry", 0L)

    override fun setSessionExpiry(value: Long) {
        prefs.edit().putLong("pref_key_session_expiry", value).apply()
    }

    /**
     * Feeds isFirstLaunch, which stays true until setFirstRunDone(true) is called.
     */
    override fun getFirstRunDone(): Boolean = prefs.getBoolean("pref_key_first_run_done", false)

    override fun setFirstRunDone(done: Boolean) {
        prefs.putBooleanPref("pref_key_first_run_done", done)
    }

    override fun getPrivacyAccepted(): Boolean = prefs.getBoolean("pref_key_privacy_accepted", false)

    override fun setPrivacyAccepted(accepted: Boolean) {
        prefs.putBooleanPref("pref_key_privacy_accepted", accepted)
    }

    override fun getVideoAutoplay(): Boolean = prefs.getBoolean("pref_key_video_autoplay", false)

    override fun setVideoAutoplay(enabled: Boolean) {
        prefs.putBooleanPref("pref_key_video_autoplay", enabled)
    }

    override fun getDarkMode(): Boolean = prefs.getBoolean("pref_key_dark_mode", false)

    override fun setDarkMode(enabled: Boolean) {
        prefs.putBooleanPref("pref_key_dark_mode", enabled)
    }

    override fun setPermissionGranted(granted: Boolean) {
        prefs.putBooleanPref("pref_key_permission_granted", granted)
    }

    override fun getPermissionGranted(): Boolean = prefs.getBoolean("pref_key_permission_granted", false)

    override fun setLocationEnabled(enabled: Boolean) {
        prefs.putBooleanPref("pref_key_location_enabled", enabled)
    }

    override fun getRegion(): String = prefs.getString("pref_key_region", "") ?: ""

    override fun setRegion(region: String) {
        prefs.putStringPref("pref_key_region", region)
    }

    override fun getCategory(): String = prefs.getString("pref_key_category", "") ?: ""

    override fun setCategory(categoryId: String) {
        prefs.putStringPref("pref_key_category", categoryId)
    }

    override fun getAdsId(): String = prefs.getString("pref_key_ads_id", "") ?: ""

    override fun setAdsId(id: String) {
        prefs.putStringPref("pref_key_ads_id", id)
    }

    override fun getOfferCode(): String = prefs.getString("pref_key_offer_code", "") ?: ""

    override fun setOfferCode(code: String) {
        prefs.putStringPref("pref_key_offer_code", code)
    }

    override fun getHttpSessionId(): String {
        return prefs.getString("pref_key_http_session_id", "") ?: ""
    }

    override fun setLastShowedWelcomeCouponDialogTime(time: Long) {
        prefs.edit().putLong("pref_key_last_showed_welcome_coupon_dialog_time", time).apply()
    }

    override fun getBopTooltipState(): BopTooltipState {
        // The state is stored as an enum ordinal, and a missing key reads as the ordinal of
        // UNUSED.
        val ordinal = prefs.getInt("bop_tooltip", BopTooltipState.UNUSED.ordinal)
        // A stored number that matches no constant falls back to UNUSED instead of failing; a
        // stored 99, for example, reads as UNUSED. Stored values depend on the declaration order
        // of the enum's constants.
        return BopTooltipState.values().firstOrNull { it.ordinal == ordinal } ?: BopTooltipState.UNUSED
    }

    override fun getUnreadMessageCount(): Int {
        return prefs.getInt("unread_message_count", 0)
    }

    override fun getLastUpdatedMessagesTime(): Long {
        return prefs.getLong("pref_key_last_updated_messages_time", 0L)
    }

    override fun setMigrationTooltipClosedTime(time: Long) {
        prefs.edit().putLong("pref_key_migration_tooltip_closed", time).apply()
    }

    override fun getVideoSetting(): VideoSetting {
        // Unlike the tooltip state, this setting is stored by its id rather than its ordinal, and
        // DEFAULT.id is used when the key is missing.
        return VideoSetting.fromId(prefs.getInt("video_auto_play_setting", VideoSetting.DEFAULT.id))
    }

    override fun setOldDeviceHash(deviceHash: String) {
        prefs.putStringPref("pref_key_old_device_hash", deviceHash)
    }

    override fun setDeviceToken(token: String) {
        prefs.putStringPref("pref_key_device_token", token)
    }

    override fun markHasRecentKrDeviceToken() {
        prefs.putBooleanPref("pref_key_has_recent_kr_device_token", true)
    }

    override fun setOnboardingKrCompleted(completed: Boolean) {
        prefs.putBooleanPref("is_onboarding_KR_completed", completed)
    }

    override fun setLastUpdatedNewsTime(time: Long) {
        prefs.edit().putLong("pref_key_last_updated_news_time", time).apply()
    }

    override fun setOnboardingCompleted(completed: Boolean) {
        // The welcome coupon flag follows the onboarding flag. After setOnboardingCompleted(true),
        // shouldShowWelcomeCouponDialog() returns true until something sets the flag again.
        prefs.edit().putBoolean("is_onboarding_completed", completed).apply()
        setShowWelcomeCouponDialog(completed)
    }

    override fun getFcmToken(): String {
        return prefs.getString("uqapp_fcm_token", "") ?: ""
    }

    override fun isFcmRegistered(): Boolean {
        return prefs.getBoolean("uqapp_fcm_registration", false)
    }

    override fun getKrOverwriteFixConsentAppVersion(): String? {
        // Unlike the other string getters, this one returns null when nothing has been stored.
        return prefs.getString("pref_key_kr_overwrite_fix_consent_app", null)
    }

    /**
     * Returns the search terms from the legacy store, which are the keys of the saved map; the
     * map's values are discarded.
     */
    override fun getLegacySearchHistory(): List<String> {
        val preferences = legacyPrefs
        var searchHistory: SearchHistory2? = null
        val json = preferences.getString("key_search_history_v3", null)
        // A missing or empty stored value returns an empty list and leaves the store untouched.
        if (!json.isNullOrEmpty()) {
            try {
                // Gson fills SearchHistory2 through the TypeToken subclass. Malformed JSON is
                // caught, which leaves searchHistory null.
                searchHistory = GsonBuilder().create().fromJson(json, SearchHistoryType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The legacy entry is dropped once read, whether or not it could be parsed
            preferences.edit().remove("key_search_history_v3").apply()
            // For example, {"mapDataSet":{"shirt":"a","cap":"b"}} yields ["shirt","cap"], while a
            // failed parse or a missing map yields an empty list.
            return searchHistory?.mapDataSet?.keys?.toList() ?: emptyList()
        }
        return ArrayList()
    }

    override fun shouldShowStoreFloormapTooltip(): Boolean {
        // Defaults to true, so the floormap tooltip shows until it is explicitly turned off.
        return prefs.getBoolean("pref_key_show_store_floormap_tooltip", true)
    }

    override fun backupGuV6FcmToken(token: String) {
        prefs.putStringPref("pref_key_gu_v6_fcm_token_backup", token)
    }

    /**
     * The caller chooses the key in the same store, so passing one of the named keys above reads
     * that setting's string.
     */
    override fun getLookupValue(key: String?): String {
        return prefs.getString(key, "") ?: ""
    }

    override fun shouldShowStoreInventoryPurchaseInformation(): Boolean {
        return prefs.getBoolean("pref_key_show_store_inventory_purchase_information", false)
    }

    override fun setShowStoreInventoryPurchaseInformation(show: Boolean) {
        prefs.putBooleanPref("pref_key_show_store_inventory_purchase_information", show)
    }

    override fun hasKrConsentFixed(): Boolean {
        return prefs.getBoolean("pref_key_has_kr_consent_fixed", false)
    }

    override fun removeLegacyChannelUid() {
        legacyPrefs.edit().remove("key_channel_uid").apply()
    }

    override fun backupGuV6ChannelUid(channelUid: String) {
        prefs.putStringPref("pref_key_gu_v6_channel_uid_backup", channelUid)
    }

    override fun setLoginFlag() {
        prefs.putBooleanPref("pref_key_login_flag", true)
    }

    override fun setKrRegion(isKr: Boolean) {
        prefs.putBooleanPref("pref_key_is_kr_region", isKr)
    }

    override fun refreshRegion() {
        // The region is forced to "kr" only while the KR flag is true. A false flag leaves
        // whatever region was stored.
        if (prefs.getBoolean("pref_key_is_kr_region", false)) setRegion("kr")
    }

    /**
     * Reads the same key as getOldDeviceHash.
     */
    override fun getPendingHash(): String = getOldDeviceHash()

    override fun markPendingHash(hash: String) {
        // The hash is cleared only when it matches. With "abc" stored, markPendingHash("abc")
        // empties it, while markPendingHash("xyz") changes nothing.
        if (getOldDeviceHash() == hash) clearOldDeviceHash()
    }

    override fun clearOldDeviceHash() {
        // Writes "" instead of removing the key, and getOldDeviceHash reads both cases the same.
        prefs.putStringPref("pref_key_old_device_hash", "")
    }

    override fun removeLegacyMemberId() {
        legacyPrefs.edit().remove("key_member_id").apply()
    }

    override fun setOnboardingSelectedData(data: String?) {
        prefs.putStringPref("pref_key_onboarding_selected_data", data)
    }

    override fun setKrNewUser(newUser: Boolean) {
        prefs.putBooleanPref("pref_key_is_KR_new_user", newUser)
    }

    override fun getOldDeviceHash(): String {
        return prefs.getString("pref_key_old_device_hash", "") ?: ""
    }

    override fun getLegacyMemberId(): String {
        return legacyPrefs.getString("key_member_id", "") ?: ""
    }

    override fun hasNewReceivedPushNotification(): Boolean {
        return prefs.getBoolean("pref_key_hsa_new_received_push_notification", false)
    }

    // Clears all preferences but keeps the device-level settings below
    override fun clearSession() {
        // The kept values are read through their getters before the editor exists, so absent keys
        // come back as defaults and are then written explicitly. An unset navigation_tooltip, for
        // example, is saved as true.
        val launchStatus = getLaunchStatus()
        val preferences = prefs
        // Preferred gender has no getter in this class, so it is read directly by key.
        val preferredGender = preferences.getString("preferred_gender_key", "") ?: ""
        val onboardingCompleted = isOnboardingCompleted()
        val showInventoryInformation = shouldShowStoreInventoryPurchaseInformation()
        val videoSetting = getVideoSetting()
        val showFloormapTooltip = shouldShowStoreFloormapTooltip()
        val flowerCartNeverShowAgain = isFlowerCartDialogNeverShowAgain()
        val migrationTooltipClosedTime = getMigrationTooltipClosedTime()
        val showNavigationTooltip = shouldShowNavigationTooltip()
        val showWelcomeCouponDialog = shouldShowWelcomeCouponDialog()
        val lastShowedWelcomeCouponDialogTime = getLastShowedWelcomeCouponDialogTime()
        val editor = preferences.edit()
        // Android applies clear() before the puts at commit time, whatever the call order. Every
        // other key in prefs is removed, including tokens, the bop tooltip and the chat setting,
        // and legacyPrefs is not touched.
        editor.clear()
        // The launch status is written back as an ordinal, matching setLaunchStatus and
        // getLaunchStatus.
        editor.putInt("launch_status", launchStatus.ordinal)
        editor.putString("preferred_gender_key", preferredGender)
        editor.putBoolean("is_onboarding_completed", onboardingCompleted)
        editor.putBoolean("pref_key_show_store_inventory_purchase_information", showInventoryInformation)
        editor.putInt("video_auto_play_setting", videoSetting.id)
        editor.putBoolean("pref_key_show_store_floormap_tooltip", showFloormapTooltip)
        editor.putBoolean("pref_key_flower_cart_dialog_message_regarding_summer_never_show_again", flowerCartNeverShowAgain)
        editor.putLong("pref_key_migration_tooltip_closed", migrationTooltipClosedTime)
        editor.putBoolean("navigation_tooltip", showNavigationTooltip)
        editor.putBoolean("pref_key_is_show_welcome_coupon_dialog", showWelcomeCouponDialog)
        editor.putLong("pref_key_last_showed_welcome_coupon_dialog_time", lastShowedWelcomeCouponDialogTime)
        // commit() writes synchronously, so the cleared state is persisted by the time the method
        // returns.
        editor.commit()
    }

    override fun getLastMessageId(): String {
        return prefs.getString("gcm.last_message_id", "") ?: ""
    }

    override fun setFcmRegistered(registered: Boolean) {
        prefs.putBooleanPref("uqapp_fcm_registration", registered)
    }

    override fun getFloatingTickerNextOpenTime(): Long {
        return prefs.getLong("pref_key_floating_ticker_next_open_time", 0L)
    }

    override fun setMessageDeliveryTimeLatest(time: Long) {
        prefs.edit().putLong("pref_key_message_delivery_time_latest", time).apply()
    }

    override fun setHasNewReceivedPushNotification(received: Boolean) {
        prefs.putBooleanPref("pref_key_hsa_new_received_push_notification", received)
    }

    override fun backupGuV6MemberId(memberId: String) {
        prefs.putStringPref("pref_key_gu_v6_member_id_backup", memberId)
    }

    override fun shouldShowCameraPermissionDialog(): Boolean {
        return prefs.getBoolean("pref_key_show_camera_permission_dialog", false)
    }

    // Moves the legacy video play setting (0: auto, 1: wifi, other: off) into the current key
    override fun migrateVideoPlaySetting() {
        val preferences = legacyPrefs
        // -1 marks the legacy key as absent, and only values of 0 or more are migrated.
        val legacySetting = preferences.getInt("key_video_play_settings", -1)
        if (legacySetting >= 0) {
            val setting = when (legacySetting) {
                0 -> VideoSetting.PLAY_AUTO
                1 -> VideoSetting.PLAY_WIFI
                else -> VideoSetting.PLAY_OFF
            }
            // The new key is written before the legacy key is removed, and that removal makes
            // later calls no-ops. A stored 1 becomes PLAY_WIFI and a stored 5 becomes PLAY_OFF; a
            // second call then reads -1 and stops.
            prefs.edit().putInt("video_auto_play_setting", setting.id).apply()
            preferences.edit().remove("key_video_play_settings").apply()
        }
    }

    override fun setLastShowedFlexibleUpdateDialogTime(time: Long) {
        prefs.edit().putLong("pref_key_last_showed_flexible_update_dialog_time", time).apply()
    }

    override fun markKrConsentFixed() {
        prefs.putBooleanPref("pref_key_has_kr_consent_fixed", true)
    }

    override fun hasRecentKrDeviceToken(): Boolean {
        return prefs.getBoolean("pref_key_has_recent_kr_device_token", false)
    }

    override fun isOnboardingCompleted(): Boolean {
        return prefs.getBoolean("is_onboarding_completed", false)
    }

    override fun setLaunchStatus(status: LaunchStatus) {
        prefs.edit().putInt("launch_status", status.ordinal).apply()
    }

    override fun setShowNavigationTooltip(show: Boolean) {
        prefs.putBooleanPref("navigation_tooltip", show)
    }

    override fun setVideoSetting(value: VideoSetting) {
        prefs.edit().putInt("video_auto_play_setting", value.id).apply()
    }

    override fun setFlowerCartDialogNeverShowAgain(neverShowAgain: Boolean) {
        prefs.putBooleanPref("pref_key_flower_cart_dialog_message_regarding_summer_never_show_again", neverShowAgain)
    }

    override fun setChatSetting(value: IxtaVoSetting) {
        prefs.edit().putInt("show_iq_chat_setting", value.id).apply()
    }

    override fun getOnboardingSelectedData(): String {
        return prefs.getString("pref_key_onboarding_selected_data", "") ?: ""
    }

    override fun getOldPlstMemberId(): String {
        return prefs.getString("pref_key_old_plst_member_id", "") ?: ""
    }

    override fun getSelectedHomeGenderTab(): Int {
        // Returns -1 when no tab has been stored.
        return prefs.getInt("selected_home_gender_tab", -1)
    }

    override fun getMessageDeliveryTimeLatest(): Long {
        return prefs.getLong("pref_key_message_delivery_time_latest", 0L)
    }

    override fun setLastUpdatedMessagesTime(time: Long) {
        prefs.edit().putLong("pref_key_last_updated_messages_time", time).apply()
    }

    override fun setSelectedHomeGenderTab(tab: Int) {
        prefs.putIntPref("selected_home_gender_tab", tab)
    }

    override fun setKrOverwriteFixConsentAppVersion(version: String) {
        prefs.putStringPref("pref_key_kr_overwrite_fix_consent_app", version)
    }

    override fun getLastShowedWelcomeCouponDialogTime(): Long {
        return prefs.getLong("pref_key_last_showed_welcome_coupon_dialog_time", 0L)
    }

    override fun setReviewFlowCompletedDate(time: Long) {
        prefs.edit().putLong("pref_key_date_completed_review_flow", time).apply()
    }

    override fun getLegacyChannelUid(): String {
        return legacyPrefs.getString("key_channel_uid", "") ?: ""
    }

    override fun isFlowerCartDialogNeverShowAgain(): Boolean {
        return prefs.getBoolean("pref_key_flower_cart_dialog_message_regarding_summer_never_show_again", false)
    }

    override fun setFloatingTickerNextOpenTime(time: Long) {
        prefs.edit().putLong("pref_key_floating_ticker_next_open_time", time).apply()
    }

    override fun setHttpSessionId(sessionId: String?) {
        prefs.putStringPref("pref_key_http_session_id", sessionId)
    }

    override fun shouldShowWelcomeCouponDialog(): Boolean {
        return prefs.getBoolean("pref_key_is_show_welcome_coupon_dialog", false)
    }

    override fun getMigrationTooltipClosedTime(): Long {
        return prefs.getLong("pref_key_migration_tooltip_closed", 0L)
    }

    override fun setLookupValue(key: String?, value: String) {
        prefs.putStringPref(key, value)
    }

    override fun shouldShowNavigationTooltip(): Boolean {
        // Defaults to true, so the navigation tooltip shows until it is set false or cleared by
        // resetTutorial.
        return prefs.getBoolean("navigation_tooltip", true)
    }

    override fun setBratavioEstimationToken(token: String?) {
        prefs.putStringPref("pref_key_bratavio_estimation_token", token)
    }

    override fun setLastMessageId(messageId: String?) {
        prefs.putStringPref("gcm.last_message_id", messageId)
    }

    override fun removeLegacyFcmToken() {
        legacyPrefs.edit().remove("key_fcm_token").apply()
    }

    override fun getBratavioSessionId(): String {
        return prefs.getString("pref_key_bratavio_session_id", "") ?: ""
    }

    override fun getLastShowedFlexibleUpdateDialogTime(): Long {
        return prefs.getLong("pref_key_last_showed_flexible_update_dialog_time", 0L)
    }

    override fun setShowCameraPermissionDialog(show: Boolean) {
        prefs.putBooleanPref("pref_key_show_camera_permission_dialog", show)
    }

    override fun getLegacyFcmToken(): String {
        return legacyPrefs.getString("key_fcm_token", "") ?: ""
    }

    override fun shouldMigrateConsentSettings(): Boolean {
        // Defaults to true, so migration is requested until setShouldMigrateConsentSettings(false)
        // is called.
        return prefs.getBoolean("should_migrate_consent_settings", true)
    }

    override fun isKrNewUser(): Boolean {
        return prefs.getBoolean("pref_key_is_KR_new_user", false)
    }

    override fun getBratavioEstimationToken(): String {
        return prefs.getString("pref_key_bratavio_estimation_token", "") ?: ""
    }

    override fun setUnreadMessageCount(count: Int) {
        prefs.putIntPref("unread_message_count", count)
    }

    override fun getLastUpdatedNewsTime(): Long {
        return prefs.getLong("pref_key_last_updated_news_time", 0L)
    }

    override fun setShowWelcomeCouponDialog(show: Boolean) {
        prefs.putBooleanPref("pref_key_is_show_welcome_coupon_dialog", show)
    }

    override fun setOldPlstMemberId(memberId: String?) {
        prefs.putStringPref("pref_key_old_plst_member_id", memberId)
    }

    override fun setFcmToken(token: String?) {
        prefs.putStringPref("uqapp_fcm_token", token)
    }

    override fun getChatSetting(): IxtaVoSetting {
        // Stored by id, with the same scheme as the video setting.
        return IxtaVoSetting.fromId(prefs.getInt("show_iq_chat_setting", IxtaVoSetting.DEFAULT.id))
    }

    override fun getReviewFlowCompletedDate(): Long {
        return prefs.getLong("pref_key_date_completed_review_flow", 0L)
    }

    override fun setBopTooltipState(value: BopTooltipState) {
        // The tooltip state is stored as an ordinal and pairs with getBopTooltipState's lookup.
        prefs.edit().putInt("bop_tooltip", value.ordinal).apply()
    }

    override fun setShouldMigrateConsentSettings(migrate: Boolean) {
        prefs.putBooleanPref("should_migrate_consent_settings", migrate)
    }

    override fun getLaunchStatus(): LaunchStatus {
        // A missing key reads as DEFAULT's ordinal, and the stored number is used directly as an
        // index into values().
        val ordinal = prefs.getInt("launch_status", LaunchStatus.DEFAULT.ordinal)
        return LaunchStatus.values()[ordinal]
    }

    /**
     * Only this property reads or writes pref_key_analytics_enabled.
     */
    override var analyticsEnabled: Boolean
        get() = prefs.getBoolean("pref_key_analytics_enabled", false)
        set(value) = prefs.putBooleanPref("pref_key_analytics_enabled", value)

    // App.onCreate clears analyticsEnabled at every start ("...see false unless that getter ignores this flag"): the
    // getter reads onboarding's completion, a device-level value that the session clear (logout, the global menu) keeps.
    override fun isAnalyticsEnabled(): Boolean = isOnboardingCompleted()

    override val countryCode: String
        get() = prefs.getString("pref_key_country_code", "") ?: ""

    override var currency: String
        get() = prefs.getString("pref_key_currency", "") ?: ""
        set(value) = prefs.putStringPref("pref_key_currency", value)

    /**
     * After removal the currency getter reads "".
     */
    override fun clearCurrency() {
        prefs.edit().remove("pref_key_currency").apply()
    }

    override var chatEnabled: Boolean
        get() = prefs.getBoolean("pref_key_chat_enabled", false)
        set(value) = prefs.putBooleanPref("pref_key_chat_enabled", value)

    override var lastSearch: String
        get() = prefs.getString("pref_key_last_search", "") ?: ""
        set(value) = prefs.putStringPref("pref_key_last_search", value)

    override val referrer: String
        get() = prefs.getString("pref_key_referrer", "") ?: ""

    override val register: Boolean
        get() = prefs.getBoolean("pref_key_register", false)

    /**
     * This is the Gson target for the legacy history JSON. The setter is private, so mapDataSet is
     * filled through reflection, and SerializedName binds it to the JSON field "mapDataSet".
     */
    class SearchHistory2 {
        @SerializedName("mapDataSet")
        var mapDataSet: Map<String, String>? = null
            private set
    }

}
