/*
 * Wraps one SharedPreferences file with typed getters and setters, each under a key constant from
 * the private companion. Every write goes through put or putFlag, which edit and apply, so the
 * value is readable at once and reaches disk in the background. Some readers are derived rather
 * than stored, such as isLoggedIn from the token and getSub from the linkage sub.
 */
package app.action

import android.content.SharedPreferences

/**
 * The signed-in account as stored on the device: tokens, the ids the account is known by, the
 * device hash and whether the startup consent was accepted. Values read back as written; an
 * unset value reads as null (or false).
 */
class AccountPrefs(private val prefs: SharedPreferences) : AccountReadPrefs {

    var accessToken: String?
        get() = prefs.getString(KEY_ACCESS_TOKEN, null)
        set(value) = put(KEY_ACCESS_TOKEN, value)

    /**
     * The JvmName keeps the property's getter from clashing on the JVM with getSessionId below;
     * both read the same key.
     */
    @get:JvmName("sessionIdValue")
    var sessionId: String?
        get() = prefs.getString(KEY_SESSION_ID, null)
        set(value) = put(KEY_SESSION_ID, value)

    fun getSessionId(): String? = sessionId

    /**
     * There is no setter here; clearAccount with identity is this class's only way to remove the
     * value.
     */
    val subscriptionId: String?
        get() = prefs.getString(KEY_SUBSCRIPTION_ID, null)

    /** The linkage sub, empty when none is stored. */
    @get:JvmName("linkageSubValue")
    val linkageSub: String
        get() = getLinkageSub().orEmpty()

    /**
     * Keeps null for an unset value, whereas the linkageSub property turns it into an empty
     * string.
     */
    fun getLinkageSub(): String? = prefs.getString(KEY_LINKAGE_SUB, null)

    fun setLinkageSub(sub: String?) = put(KEY_LINKAGE_SUB, sub)

    fun getGuestSub(): String? = prefs.getString(KEY_GUEST_SUB, null)

    fun getAccountId(): String? = prefs.getString(KEY_ACCOUNT_ID, null)

    fun getMemberId(): String? = prefs.getString(KEY_MEMBER_ID, null)

    fun memberId(): String? = getMemberId()

    override fun getDeviceHash(): String? = prefs.getString(KEY_DEVICE_HASH, null)

    fun setDeviceHash(hash: String?) = put(KEY_DEVICE_HASH, hash)

    override fun getLoginHash(): String? = prefs.getString(KEY_LOGIN_HASH, null)

    /**
     * clearAccount with tokens removes the login hash but keeps the device hash, so afterwards
     * getLoginHash reads null while getDeviceHash still answers.
     */
    fun setLoginHash(hash: String?) = put(KEY_LOGIN_HASH, hash)

    fun getGeneratedUuid(): String? = prefs.getString(KEY_GENERATED_UUID, null)

    fun setGeneratedUuid(uuid: String?) = put(KEY_GENERATED_UUID, uuid)

    /** Signed in while an access token is stored. */
    fun isLoggedIn(): Boolean = !accessToken.isNullOrEmpty()

    /** Linked to a web account while a linkage sub is stored. */
    fun isLinked(): Boolean = linkageSub.isNotEmpty()

    /** Device auth runs for this account unless it was withdrawn. */
    fun isEnabled(): Boolean = !getWithdrawn()

    /** The device is not registered yet: no device hash is stored. */
    fun isActive(): Boolean = getDeviceHash().isNullOrEmpty()

    /** The device hash that the auth resolved, empty when none is stored. */
    fun getResolvedHash(): String = getDeviceHash().orEmpty()

    /** Takes over the hashes that the previous app version stored. */
    fun mergeFrom(other: AccountReadPrefs) {
        // Only non-null hashes are copied: a null in other never erases a hash stored here, but an
        // empty string is copied over it.
        other.getDeviceHash()?.let { setDeviceHash(it) }
        other.getLoginHash()?.let { setLoginHash(it) }
    }

    /**
     * This class only ever stores true under the consent key and never removes it, so logout keeps
     * the consent.
     */
    fun acceptStartupConsent() {
        prefs.edit().putBoolean(KEY_STARTUP_CONSENT, true).apply()
    }

    /**
     * Forgets the account: [tokens] removes the access token, session id and login hash;
     * [identity] removes the ids the account is known by. The device hash and uuid stay.
     */
    fun clearAccount(tokens: Boolean, identity: Boolean) {
        // One editor serves both groups, so all removals land in one apply; with both flags false,
        // the apply changes nothing.
        val editor = prefs.edit()
        if (tokens) {
            listOf(KEY_ACCESS_TOKEN, KEY_SESSION_ID, KEY_LOGIN_HASH).forEach { editor.remove(it) }
        }
        if (identity) {
            // Email, basket id, ETag, cart count, consent and the boolean flags are in neither
            // list, so clearAccount keeps them.
            listOf(KEY_LINKAGE_SUB, KEY_GUEST_SUB, KEY_ACCOUNT_ID, KEY_MEMBER_ID, KEY_SUBSCRIPTION_ID)
                .forEach { editor.remove(it) }
        }
        editor.apply()
    }

    fun getBasketId(): String? = prefs.getString(KEY_BASKET_ID, null)

    /**
     * Takes a non-null id, and this class has no way to remove it, so a stored basket id can be
     * replaced but not cleared.
     */
    fun setBasketId(basketId: String) = put(KEY_BASKET_ID, basketId)

    fun getETag(): String? = prefs.getString(KEY_ETAG, null)

    fun setETag(eTag: String) = put(KEY_ETAG, eTag)

    fun clearETag() {
        prefs.edit().remove(KEY_ETAG).apply()
    }

    fun getEmail(): String = prefs.getString(KEY_EMAIL, null).orEmpty()

    fun setEmail(email: String) = put(KEY_EMAIL, email)

    /** The member's sub is the linkage sub: one stored value under both names. */
    fun getSub(): String = linkageSub

    /**
     * Stores the linkage sub, so any non-empty sub also makes isLinked true.
     */
    fun setSub(sub: String) = setLinkageSub(sub)

    fun setMemberId(memberId: String?) = put(KEY_MEMBER_ID, memberId)

    fun getCartCount(): Int = prefs.getInt(KEY_CART_COUNT, 0)

    fun setCartCount(count: Int) {
        prefs.edit().putInt(KEY_CART_COUNT, count).apply()
    }

    fun clearCartCount() {
        prefs.edit().remove(KEY_CART_COUNT).apply()
    }

    /** Whether a session is stored, so that what depends on it is loaded afresh. */
    fun getSessionData(): Boolean = !sessionId.isNullOrEmpty()

    fun setVerified(verified: Boolean) = putFlag(KEY_VERIFIED, verified)

    fun setSynced(synced: Boolean) = putFlag(KEY_SYNCED, synced)

    /** The stored signed-in flag; before one is stored, whether an access token is held. */
    fun getLoggedIn(): Boolean = prefs.getBoolean(KEY_LOGGED_IN, isLoggedIn())

    /**
     * Once stored, this flag wins over the token check in getLoggedIn: after setLoggedIn(false),
     * getLoggedIn reads false even while an access token is stored.
     */
    fun setLoggedIn(loggedIn: Boolean) = putFlag(KEY_LOGGED_IN, loggedIn)

    fun getWithdrawn(): Boolean = prefs.getBoolean(KEY_WITHDRAWN, false)

    fun setWithdrawn(withdrawn: Boolean) = putFlag(KEY_WITHDRAWN, withdrawn)

    fun getLinked(): Boolean = prefs.getBoolean(KEY_LINKED, false)

    fun setLinked(linked: Boolean) = putFlag(KEY_LINKED, linked)

    fun setLinkageStatus(status: String?) = put(KEY_LINKAGE_STATUS, status)

    /** Forgets the account as [clearAccount] does and stores the signed-out flag. */
    fun logout(tokens: Boolean, identity: Boolean) {
        // The removals apply before the flag is written; with tokens false the access token stays,
        // yet getLoggedIn reads false from then on.
        clearAccount(tokens, identity)
        setLoggedIn(false)
    }

    private fun putFlag(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * A null value removes the key, since SharedPreferences treats a null string put that way, so
     * the getter then reads its default.
     */
    private fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Renaming a key here leaves values saved under the old name unread on devices that already
     * hold them.
     */
    private companion object {
        const val KEY_ACCESS_TOKEN = "pref_key_access_token"
        const val KEY_SESSION_ID = "pref_key_session_id"
        const val KEY_SUBSCRIPTION_ID = "pref_key_subscription_id"
        const val KEY_LINKAGE_SUB = "pref_key_linkage_sub"
        const val KEY_GUEST_SUB = "pref_key_guest_sub"
        const val KEY_ACCOUNT_ID = "pref_key_account_id"
        const val KEY_MEMBER_ID = "pref_key_member_id"
        const val KEY_DEVICE_HASH = "pref_key_device_hash"
        const val KEY_LOGIN_HASH = "pref_key_login_hash"
        const val KEY_GENERATED_UUID = "pref_key_generated_uuid"
        const val KEY_STARTUP_CONSENT = "pref_key_startup_consent"
        const val KEY_BASKET_ID = "pref_key_basket_id"
        const val KEY_ETAG = "pref_key_etag"
        const val KEY_EMAIL = "pref_key_email"
        const val KEY_CART_COUNT = "pref_key_cart_count"
        const val KEY_VERIFIED = "pref_key_verified"
        const val KEY_SYNCED = "pref_key_synced"
        const val KEY_LOGGED_IN = "pref_key_logged_in"
        const val KEY_WITHDRAWN = "pref_key_withdrawn"
        const val KEY_LINKED = "pref_key_linked"
        const val KEY_LINKAGE_STATUS = "pref_key_linkage_status"
    }
}
