/*
 * Handles Firebase task completions with one of three handlers, picked by kind. Kind 0 stores a
 * token through DevicesAuthRepository's prefs and then completes an Rx emitter. Kind 1 sends a
 * sign-in result to PaymentDataManager's relays. Any other kind saves a token through
 * StartupPresenter's preferences manager and then completes an emitter. target and context are
 * untyped, so each handler casts them to the types that its kind needs.
 */
package app.devices.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import app.remoteconfig.StartupPresenter;
import logging.Logger2;
import app.events.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import payment3.PaymentDataManager;

public final class AuthCompleteListener implements OnCompleteListener {
    // Selects which of the three completion handlers this instance runs.
    public final int kind;
    /**
     * Receives the outcome: a CompletableEmitter for kind 0 and the default branch, and the
     * PaymentDataManager for kind 1.
     */
    public final Object target;
    /**
     * Holds DevicesAuthRepository for kind 0, the SMS-code String for kind 1 and StartupPresenter
     * for any other kind.
     */
    public final Object context;
    /**
     * Kind 0 and the default branch compare this token with the task result; kind 1 logs it as the
     * verification id when the task fails.
     */
    public final String input;

    /**
     * Sets kind to 2, which matches no case label, so onComplete runs the default branch: the
     * presenter goes to context and the emitter to target.
     */
    public AuthCompleteListener(StartupPresenter startupPresenter, io.reactivex.CompletableEmitter emitter, String str) {
        this.kind = 2;
        this.target = emitter;
        this.context = startupPresenter;
        this.input = str;
    }

    /**
     * Nothing checks here that kind matches the object types passed in. A wrong pairing shows up
     * later as a ClassCastException in onComplete, when the task finishes, not here.
     */
    public AuthCompleteListener(Object target, String str, Object context, int i) {
        this.kind = i;
        this.target = target;
        this.input = str;
        this.context = context;
    }

    /**
     * Uses the task's success flag to choose what to do, and reads getResult only when the task
     * succeeded.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        String str = this.input;
        switch (this.kind) {
            case 0:
                DevicesAuthRepository devicesAuthRepository = (DevicesAuthRepository) this.context;
                io.reactivex.CompletableEmitter callback = (io.reactivex.CompletableEmitter) this.target;
                // These checks throw NullPointerException before any prefs write, so a null input
                // changes nothing.
                Intrinsics.checkNotNullParameter(str, "$tokenFromV6");
                Intrinsics.checkNotNullParameter(devicesAuthRepository, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task completes the emitter without writing anything, so the subscriber
                // sees completion for failure as well as success.
                if (!task.isSuccessful()) {
                    callback.onComplete();
                } else {
                    String str2 = (String) task.getResult();
                    // For example, with input "a": a result of "a" stores "a" and sets dark mode;
                    // a result of "b" stores "b" and leaves dark mode unchanged.
                    if (Intrinsics.areEqual(str, str2)) {
                        devicesAuthRepository.prefs.setCategory(str);
                        devicesAuthRepository.prefs.setDarkMode(true);
                    } else {
                        // Only this branch asserts that the result is non-null. In the equal
                        // branch, input was already checked non-null, so equality rules out a null
                        // result.
                        Intrinsics.checkNotNullExpressionValue(str2, "token");
                        devicesAuthRepository.prefs.setCategory(str2);
                    }
                    // Runs after the prefs writes, so subscribers observe the stored category.
                    callback.onComplete();
                }
                return;
            case 1:
                PaymentDataManager paymentDataManager = (PaymentDataManager) this.target;
                String str3 = (String) this.context;
                Intrinsics.checkNotNullParameter(paymentDataManager, "this$0");
                Intrinsics.checkNotNullParameter(str, "$verificationId");
                Intrinsics.checkNotNullParameter(str3, "$smsCode");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Logger2.Companion.d("Firebase auth sign in successful");
                    paymentDataManager.successRelay.onNext(AnalyticsEvent.INSTANCE);
                } else {
                    Logger2.Companion Companion = Logger2.Companion;
                    Companion.d("addOnCompleteListener : failed : verificationID : " + str);
                    Exception exception = task.getException();
                    Companion.e("signInWithCredential:failure " + exception);
                    // Every failure reaches errorRelay first, wrapped in a new Exception whose
                    // cause is the task's exception. Only after that does one of the two specific
                    // relays emit.
                    paymentDataManager.errorRelay.onNext(new Exception(exception));
                    // Invalid-credential failures go to invalidCodeRelay. Every other failure goes
                    // to failureRelay with the unwrapped exception.
                    if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                        paymentDataManager.invalidCodeRelay.onNext(AnalyticsEvent.INSTANCE);
                    } else {
                        // A failed task whose exception is null throws here, after errorRelay has
                        // already emitted.
                        Intrinsics.checkNotNull(exception);
                        paymentDataManager.failureRelay.onNext(exception);
                    }
                }
                return;
            default:
                StartupPresenter startupPresenter = (StartupPresenter) this.context;
                Intrinsics.checkNotNullParameter(startupPresenter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$tokenFromOldGU");
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    ((io.reactivex.CompletableEmitter) this.target).onComplete();
                } else {
                    String str4 = (String) task.getResult();
                    Intrinsics.checkNotNullExpressionValue(str4, "token");
                    // Each subscribe() starts a write without chaining it into this emitter, so an
                    // error from saveCategory, clearFirstLaunch or clearOffer never reaches the
                    // emitter's subscriber.
                    startupPresenter.commonPreferencesDataManager.saveCategory(str4).subscribe();
                    // A matching token clears the first-launch flag; a new token is pushed to
                    // memberIdRelay instead. clearOffer runs in both cases.
                    if (Intrinsics.areEqual(str, str4)) {
                        startupPresenter.commonPreferencesDataManager.clearFirstLaunch().subscribe();
                    } else {
                        startupPresenter.memberIdRelay.onNext(str4);
                    }
                    startupPresenter.commonPreferencesDataManager.clearOffer().subscribe();
                    ((io.reactivex.CompletableEmitter) this.target).onComplete();
                }
                return;
        }
    }
}
