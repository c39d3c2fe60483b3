/*
 * Each operation wraps an AccountPrefs call, some with RxJava's fromCallable and fromAction.
 * Others use the app's CallableSingle and ActionCompletable around a numbered task object that
 * holds this instance. The two BehaviorSubjects are seeded from storage when this object is built,
 * so a new subscriber gets a value at once.
 */
package app.action

import completables.ActionCompletable
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import singles.CallableSingle
import io.reactivex.subjects.BehaviorSubject

/**
 * [AppSessionState] over the stored [AccountPrefs]: each write stores the value when subscribed
 * to, and the signed-in flag and the cart count are also published to their subjects.
 */
class AppSessionStateImpl(@JvmField val account: AccountPrefs) : AppSessionState {

    /**
     * Seeded once from getLoggedIn; observeLoggedIn exposes this subject, not a fresh read of
     * storage.
     */
    @JvmField
    val loggedInSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(account.getLoggedIn())

    /**
     * Starts at 0 when no cart count was stored.
     */
    @JvmField
    val cartCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(account.getCartCount())

    override fun getBasketId(): Single<String> = CallableSingle(ValueLookupCallable(this, 0), 0)

    override fun getSub(): Single<String> = CallableSingle(ValueLookupCallable(this, 6), 6)

    /**
     * The same stream as getSub, task number 6.
     */
    override fun observeSession(): Single<String> = getSub()

    override fun observeAccountState(): Single<String> = CallableSingle(ValueLookupCallable(this, 7), 7)

    override fun loadSession(): Single<Boolean> = CallableSingle(ValueLookupCallable(this, 3), 3)

    /**
     * fromCallable defers the read until subscription, so each subscriber reads the stored flag
     * afresh.
     */
    override fun observeWithdrawn(): Single<Boolean> = Single.fromCallable { account.getWithdrawn() }

    /**
     * getLinked always returns a value, so this Maybe always emits one and never completes empty.
     */
    override fun observeLinked(): Maybe<Boolean> = Maybe.fromCallable { account.getLinked() }

    /**
     * LATEST keeps only the newest flag when a subscriber requests more slowly than flags arrive.
     */
    override fun observeLoggedIn(): Flowable<Boolean> = loggedInSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun saveWithdrawn(withdrawn: Boolean): Completable =
        Completable.fromAction { account.setWithdrawn(withdrawn) }

    override fun acceptStartupConsentState(): Completable = Completable.fromAction { account.acceptStartupConsent() }

    override fun saveEmail(email: String): Completable = ActionCompletable(StringArgRunnable(this, email, 2), 2)

    override fun saveLinked(linked: Boolean): Completable = Completable.fromAction { account.setLinked(linked) }

    override fun setLinked(linked: Boolean): Completable = saveLinked(linked)

    override fun saveLinkageSub(sub: String): Completable = ActionCompletable(StringArgRunnable(this, sub, 3), 3)

    override fun saveMemberId(memberId: String): Completable = ActionCompletable(StringArgRunnable(this, memberId, 4), 4)

    override fun saveLinkageStatus(status: String): Completable =
        Completable.fromAction { account.setLinkageStatus(status) }

    override fun clearMemberId(): Completable = Completable.fromAction { account.setMemberId(null) }

    override fun clearLinkageStatus(): Completable = Completable.fromAction { account.setLinkageStatus(null) }

    /** Clears the basket, the cart count, the email and the sub. */
    override fun clearAccountData(): Completable =
        ActionCompletable(ResetActionRunnable(this, 0), 0)
            .andThen(ActionCompletable(ResetActionRunnable(this, 1), 1))
            .andThen(ActionCompletable(ResetActionRunnable(this, 2), 2))
            .andThen(ActionCompletable(ResetActionRunnable(this, 3), 3))

    /**
     * The same reset step as the second one in clearAccountData, so clearing the cart alone
     * matches that step of the chain.
     */
    override fun clearCart(): Completable = ActionCompletable(ResetActionRunnable(this, 1), 1)

    override fun saveSessionId(sessionId: String): Completable = Completable.fromAction { account.sessionId = sessionId }

    /**
     * BooleanArgRunnable takes its number first and this second, unlike the other task classes
     * here.
     */
    override fun logOut(): Completable = ActionCompletable(BooleanArgRunnable(1, this, false), 1)

    /**
     * resetSession in the interface arrives here with both flags false.
     */
    override fun clearSession(tokens: Boolean, identity: Boolean): Completable =
        ActionCompletable(FlagUpdateRunnable(this, tokens, identity), 0)
}
