package app.login

import android.net.Uri
import app.catalogue.ViewStateSource
import app.settings.SingletonHolder
import member.MemberInfo
import singles.CallableSingle
import java.util.LinkedHashMap

/**
 * Screen contract used by the login flow; each fetch returns a stream the caller subscribes to.
 */
interface LoginView : ViewStateSource {
    fun fetchOrderHistory(): or.h0_2<SingletonHolder>

    fun showLoading()

    /**
     * Stored time is epoch milliseconds, compared by LastCompletedDateCheck.
     */
    fun saveLastCompletedDate(date: Long)

    fun getCartSummary(): or.h0_2<*>

    fun observeUser(): dr.l_2<MemberInfo>

    fun fetchRegion(): pr.i_2<*>

    fun getLoginSession(): kr.i_2

    fun fetchUserProfile(): pr.n_2<*>

    fun fetchMembership(): pr.n_2<Uri>

    fun sendLoginEvent(params: LinkedHashMap<String, String>)

    fun clearSession()

    fun observeLogout(): dr.l_2<Boolean>

    fun fetchCart(): pr.n_2<*>

    /**
     * Both flags are passed through unchanged to settings persistence.
     */
    fun saveSettings(selectedStoreStateDefault: Boolean, removeFittingRoomIds: Boolean): dr.b_2

    fun fetchAddresses(refreshAddresses: Boolean, keepAddresses: Boolean): pr.n_2<Uri>

    fun getMemberProfile(): or.h0_2<*>

    fun getLoginUrl(): or.h0_2<*>

    fun showLoginError(profileInformation: String, paymentError: Boolean)

    /** Whether an in-app review may be asked for: the last one was completed long enough ago (LastCompletedDateCheck). */
    fun checkLoginStatus(): CallableSingle<Boolean>
}
