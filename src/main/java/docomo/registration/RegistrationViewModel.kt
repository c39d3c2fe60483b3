/*
 * Holds the state shared by the registration fragment and its WebView client: the url, title,
 * headers and loading flag observed by the layout binding, plus two subjects. One subject carries
 * the code from the token exchange, and the other carries the final success or failure. The
 * session and payment managers come in through the constructor.
 */
package docomo.registration

import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField
import app.payment2.ErrorViewModel
import payment3.PaymentDataManager
import payment3.SessionHolder
import io.reactivex.subjects.PublishSubject

internal class RegistrationViewModel(
    val docomoDataManager: SessionHolder,
    @JvmField val paymentDataManager: PaymentDataManager
) : ErrorViewModel() {

    /**
     * Set just before authCodeEvent emits; reading it earlier throws.
     */
    lateinit var authorizationCode: String
    /** The page-load progress flag: each started load counts up, reset() clears them all. */
    val loadingState = LoadingState()
    val url = ObservableField("")
    val title = ObservableField("")
    val headers = ObservableArrayMap<String, String>()
    /**
     * A PublishSubject drops any value emitted while nothing is subscribed.
     */
    val authCodeEvent: PublishSubject<String> = PublishSubject.create()
    @JvmField val completionEvent: PublishSubject<Boolean> = PublishSubject.create()
}
