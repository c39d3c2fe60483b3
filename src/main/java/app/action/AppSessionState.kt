/*
 * The contract that AppSessionStateImpl fulfils over AccountPrefs: reads come back as Single,
 * Maybe or Flowable, and writes as Completable. clearSession has a Kotlin default for its second
 * argument, and the nested object gives Java callers explicit forms of it.
 */
package app.action

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The signed-in account's session as streams: reads are deferred and run when subscribed to,
 * writes are completables that store the value when subscribed to.
 */
interface AppSessionState {
    fun getBasketId(): Single<String>
    fun getSub(): Single<String>
    /**
     * AppSessionStateImpl returns getSub's stream here, so both read the same value.
     */
    fun observeSession(): Single<String>
    fun observeAccountState(): Single<String>
    fun loadSession(): Single<Boolean>
    fun observeWithdrawn(): Single<Boolean>
    fun observeLinked(): Maybe<Boolean>
    /**
     * The only read that returns a Flowable, so it can deliver more than one value.
     */
    fun observeLoggedIn(): Flowable<Boolean>
    fun saveWithdrawn(withdrawn: Boolean): Completable
    fun acceptStartupConsentState(): Completable
    fun saveEmail(email: String): Completable
    fun saveLinked(linked: Boolean): Completable
    /**
     * In AppSessionStateImpl this calls saveLinked, so both store the same flag.
     */
    fun setLinked(linked: Boolean): Completable
    fun saveLinkageSub(sub: String): Completable
    fun saveMemberId(memberId: String): Completable
    fun saveLinkageStatus(status: String): Completable
    fun clearMemberId(): Completable
    fun clearLinkageStatus(): Completable
    /**
     * AppSessionStateImpl chains four reset steps with andThen, each starting only after the one
     * before completes.
     */
    fun clearAccountData(): Completable
    fun logOut(): Completable

    /**
     * Marks the session as newly signed in after a login (the login's result handler runs it once the login's answer,
     * and with it the new access token, is stored): it keeps that token and the ids.
     */
    fun resetSession(): Completable = clearSession(false, false)

    /** Empties the cart count, as after the basket was merged into the account's. */
    fun clearCart(): Completable

    /**
     * AppSessionStateImpl stores it as AccountPrefs.sessionId, which getSessionData there treats
     * as present when non-empty.
     */
    fun saveSessionId(sessionId: String): Completable

    /** Forgets the account: [tokens] its tokens, [identity] the ids it is known by. */
    fun clearSession(tokens: Boolean, identity: Boolean = true): Completable

    /** [clearSession] with its defaults, for callers that pass a mask of the defaulted arguments. */
    object AppSessionStateDefaults {
        /** Bit 1 of [mask] set: [AppSessionState.clearSession]'s second argument takes its default. */
        @JvmStatic
        fun clearSession(store: AppSessionState, tokens: Boolean, mask: Int): Completable =
            if (mask and 1 != 0) store.clearSession(tokens) else store.clearSession(tokens, false)

        /** [AppSessionState.clearSession] with its second argument at its default. */
        @JvmStatic
        fun create(store: AppSessionState, tokens: Boolean): Completable = store.clearSession(tokens)
    }
}
