// Stand-in for the Firebase phone sign-in that ends the wallet's SMS check (a sign-in service, not rebuilt): no code is accepted, so each sign-in fails.
package payment3

import app.events.AnalyticsEvent
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import io.reactivex.subjects.PublishSubject

/** The SMS sign-in and the outcomes the SMS check screen watches. */
class PhoneAuthManager {
    val sessionExpiredEvent: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val failureEvent: PublishSubject<Exception> = PublishSubject.create()
    val sendSmsFinishedEvent: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val errorEvent: PublishSubject<Throwable> = PublishSubject.create()

    /** Set when the wallet was registered from another device model than this one. */
    var isModelChanged = false

    fun signIn(verificationId: String, smsCode: String) {
        failureEvent.onNext(FirebaseAuthInvalidCredentialsException("The code for verification $verificationId is not accepted"))
    }
}
