// Stand-in for Firebase Authentication's PhoneAuthProvider (com.google.firebase.auth; no registry serves it): no SMS can be sent, so every verification fails through its callbacks.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;

public final class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /** Reports, on the main thread, that phone verification is not available here. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final FirebaseException error =
                new FirebaseException("Phone number verification is not available for " + options.phoneNumber);
        // Always reports failure and never sends an SMS, whereas Firebase sends the code and
        // reports onCodeSent, or onVerificationCompleted when verification is instant.
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onVerificationFailed(error));
    }

    /** Lets a later request resend the code of an earlier one. */
    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
