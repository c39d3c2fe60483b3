/*
 * Implements Firebase's phone-verification callbacks and writes each outcome into the
 * SmsAuthViewModel's fields and subjects.
 */
package app.onboarding

import app.events.AnalyticsEvent
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/**
 * Hands the phone-number verification's outcome to the SMS check: a sent code keeps its
 * verification id and resend token, shows the code form and uses one attempt; a failure goes
 * out with the kind named by the exception's class (Others when the class is none of them).
 */
class PhoneAuthCallback(private val viewModel: SmsAuthViewModel) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        viewModel.verificationId.set(verificationId)
        // remainingCount is set to 1 outright on each sent code rather than counted down from its
        // earlier value.
        viewModel.remainingCount.set(1)
        viewModel.onCodeSent(token)
        // The emit action is built and invoked only after the verification id, the count and the
        // token are stored.
        OnboardingEmitAction(viewModel).invoke()
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        // An automatic verification emits the shared AnalyticsEvent.INSTANCE as a bare signal; the
        // credential itself is not passed on.
        viewModel.verifySuccessEvent.onNext(AnalyticsEvent.INSTANCE)
    }

    override fun onVerificationFailed(exception: FirebaseException) {
        // Matching is by exact simple class name against the constant names. An exception subclass
        // whose own name is not a constant falls to Others, even when its parent's name is one.
        val type = AuthErrorType.values().firstOrNull { it.name == exception.javaClass.simpleName } ?: AuthErrorType.Others
        viewModel.resultEvent.onNext(type to exception)
    }
}
