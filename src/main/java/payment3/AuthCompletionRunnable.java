/*
 * Completion action for PaymentDataManager's RxJava chains that picks one of three jobs by mode:
 * finishing device-ID registration, saving the SMS-auth flag in preferences, or publishing that
 * flag on a subject. Each job reads the captured boolean and the manager's fields directly. Modes
 * 1 and above need the manager's local storage, its sharedPreferences or smsAuthSubject to be set
 * before run is called; otherwise run throws an uninitialized-property exception.
 */
package payment3;

import android.content.SharedPreferences;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCompletionRunnable implements io.reactivex.functions.Action {
    public final int mode;

    public final boolean value;
    public final PaymentDataManager dataManager;

    /**
     * The two-argument form always uses mode 1, the preferences-writing job.
     */
    public AuthCompletionRunnable(PaymentDataManager paymentDataManager, boolean z) {
        this.mode = 1;
        this.dataManager = paymentDataManager;
        this.value = z;
    }

    @Override
    public final void run() {
        boolean z;
        switch (this.mode) {
            case 0:
                PaymentDataManager paymentDataManager = this.dataManager;
                z = this.value;
                Intrinsics.checkNotNullParameter(paymentDataManager, "this$0");
                Logger2.instance.debug("****** registerDeviceId : complete ");
                // The registered subject receives TRUE only when value is false; the in-progress
                // flag is cleared in both cases.
                if (!z) {
                    paymentDataManager.deviceIdRegisteredSubject.onNext(Boolean.TRUE);
                }
                paymentDataManager.isRegisteringDeviceId = false;
                return;
            case 1:
                PaymentDataManager paymentDataManager2 = this.dataManager;
                z = this.value;
                Intrinsics.checkNotNullParameter(paymentDataManager2, "this$0");
                PaymentLocalStorage paymentLocalStorage = paymentDataManager2.local;
                if (paymentLocalStorage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("local");
                    throw null;
                }
                SharedPreferences sharedPreferences = paymentLocalStorage.sharedPreferences;
                if (sharedPreferences != null) {
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so refreshSmsAuthState, called right after, already sees the
                    // new value.
                    sharedPreferences.edit().putBoolean("sms_auth_completed", z).apply();
                    paymentDataManager2.refreshSmsAuthState();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            // Any mode other than 0 and 1 lands here: it logs the value and pushes it to
            // smsAuthSubject, a BehaviorSubject, so later subscribers also get it as the latest
            // state.
            default:
                PaymentDataManager paymentDataManager3 = this.dataManager;
                z = this.value;
                Intrinsics.checkNotNullParameter(paymentDataManager3, "this$0");
                Logger2.instance.debug("[PaymentDataManager] putSmsAuthCompleted = " + z);
                io.reactivex.subjects.BehaviorSubject<Boolean> subject = paymentDataManager3.smsAuthSubject;
                if (subject != null) {
                    subject.onNext(Boolean.valueOf(z));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("smsAuthSubject");
                    throw null;
                }
        }
    }

    /**
     * The three-argument form takes the mode explicitly, and its argument order differs from the
     * two-argument constructor.
     */
    public AuthCompletionRunnable(boolean z, PaymentDataManager paymentDataManager, int i) {
        this.mode = i;
        this.value = z;
        this.dataManager = paymentDataManager;
    }
}
