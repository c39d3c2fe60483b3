/*
 * Declares the operations a login view offers: showing loading and errors, saving the last
 * completed date, settings and session state, and sending login events. It also supplies Rx
 * sources for orders, cart, profile, membership, addresses, region, user and logout changes, and
 * the login URL.
 */
package app.login

import android.net.Uri
import app.catalogue.ViewStateSource
import app.settings.SingletonHolder
import member.MemberInfo
import singles.CallableSingle
import java.util.LinkedHashMap

interface LoginView : ViewStateSource {
    /**
     * Several return types are RxJava internal observeOn operator classes, so an implementation
     * must return an observeOn result itself, not a plain Observable or Single.
     */
    fun fetchOrderHistory(): io.reactivex.internal.operators.observable.ObservableObserveOn<SingletonHolder>

    fun showLoading()

    fun saveLastCompletedDate(date: Long)

    fun getCartSummary(): io.reactivex.internal.operators.observable.ObservableObserveOn<*>

    fun observeUser(): io.reactivex.Observable<MemberInfo>

    fun fetchRegion(): io.reactivex.Single<*>

    fun getLoginSession(): io.reactivex.Completable

    fun fetchUserProfile(): io.reactivex.internal.operators.single.SingleObserveOn<*>

    fun fetchMembership(): io.reactivex.internal.operators.single.SingleObserveOn<Uri>

    fun sendLoginEvent(params: LinkedHashMap<String, String>)

    fun clearSession()

    fun observeLogout(): io.reactivex.Observable<Boolean>

    fun fetchCart(): io.reactivex.internal.operators.single.SingleObserveOn<*>

    fun saveSettings(selectedStoreStateDefault: Boolean, removeFittingRoomIds: Boolean): io.reactivex.Completable

    fun fetchAddresses(refreshAddresses: Boolean, keepAddresses: Boolean): io.reactivex.internal.operators.single.SingleObserveOn<Uri>

    fun getMemberProfile(): io.reactivex.internal.operators.observable.ObservableObserveOn<*>

    fun getLoginUrl(): io.reactivex.internal.operators.observable.ObservableObserveOn<*>

    fun showLoginError(profileInformation: String, paymentError: Boolean)

    /** Whether an in-app review may be asked for: the last one was completed long enough ago (LastCompletedDateCheck). */
    fun checkLoginStatus(): CallableSingle<Boolean>
}
