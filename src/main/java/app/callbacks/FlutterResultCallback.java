/*
 * Routes results back into a FlutterSingleContainerFragment. As an Activity Result callback it
 * picks one handler by requestCode; as a Qualtrics callback it shows a survey when targeting
 * passes. Each handler reads state from the owner fragment (its view model, pendingRequest or
 * paymentCallback) and pushes the outcome into that view model or into the payment controller's
 * listener. Both fields are fixed at construction, so a given instance always runs the same
 * handler against the same fragment. A launcher using code 0 must deliver a Boolean and every
 * other code an ActivityResult, because the casts are unchecked.
 */
package app.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.qualtrics.digital.IQualtricsCallback;
import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel;

import app.payment2.ScreenController;
import kotlin.jvm.internal.Intrinsics;

public final class FlutterResultCallback implements ActivityResultCallback, IQualtricsCallback {
    // Selects which of the fragment's result handlers this instance runs.
    public final int requestCode;
    /**
     * Fragment whose view model, pending request and payment callback the handlers read and
     * update; if it is null, every entry point throws at its non-null check.
     */
    public final FlutterSingleContainerFragment owner;

    public FlutterResultCallback(FlutterSingleContainerFragment flutterSingleContainerFragment, int i11) {
        this.requestCode = i11;
        this.owner = flutterSingleContainerFragment;
    }

    /**
     * Called with the outcome of Qualtrics target evaluation; a result that did not pass does
     * nothing. requireActivity throws IllegalStateException if the fragment is no longer attached
     * to an activity.
     */
    @Override // com.qualtrics.digital.IQualtricsCallback
    public final void run(TargetingResult targetingResult) {
        int i11 = FlutterSingleContainerFragment.REQUEST_NONE;
        FlutterSingleContainerFragment flutterSingleContainerFragment = this.owner;
        Intrinsics.checkNotNullParameter(flutterSingleContainerFragment, "this$0");
        if (targetingResult.passed()) {
            // Uses the owner fragment's activity as the display host, together with the survey URL from
            // the result.
            Qualtrics.instance().displayTarget(flutterSingleContainerFragment.requireActivity(), targetingResult.getSurveyUrl());
        }
    }

    /**
     * Dispatches on requestCode: 0 casts the value to Boolean, while 1, 2 and every other code
     * cast it to ActivityResult. A value of the wrong type fails with ClassCastException before
     * any state changes.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        boolean z5 = true;
        boolean z11 = false;
        switch (this.requestCode) {
            case 0:
                Boolean bool = (Boolean) obj;
                FlutterSingleContainerFragment flutterSingleContainerFragment = this.owner;
                int i11 = FlutterSingleContainerFragment.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(flutterSingleContainerFragment, "this$0");
                FlutterSingleContainerViewModel flutterSingleContainerViewModel = flutterSingleContainerFragment.singleContainerViewModel;
                // singleContainerViewModel is a late-initialised property, so reading it before
                // the fragment sets it throws UninitializedPropertyAccessException instead of
                // going on with null.
                if (flutterSingleContainerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("singleContainerViewModel");
                    throw null;
                }
                // A null Boolean is rejected here rather than unboxed, so the loading state only
                // ever receives true or false.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                flutterSingleContainerViewModel.loadingState.c(bool.booleanValue());
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                FlutterSingleContainerFragment flutterSingleContainerFragment2 = this.owner;
                int i12 = FlutterSingleContainerFragment.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(flutterSingleContainerFragment2, "this$0");
                FlutterSingleContainerViewModel flutterSingleContainerViewModel2 = flutterSingleContainerFragment2.singleContainerViewModel;
                // The view model must be set even for a non-OK result, because this check runs
                // before the result code is read.
                if (flutterSingleContainerViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("singleContainerViewModel");
                    throw null;
                }
                // -1 is Activity.RESULT_OK. Any other code, for example RESULT_CANCELED (0),
                // leaves z5 false and sets memberInfoState to false instead of refreshing.
                if (activityResult.getResultCode() != -1) {
                    z5 = false;
                }
                if (z5) {
                    // The false argument is passed on unchanged to refreshLinkageState.
                    flutterSingleContainerViewModel2.membershipUseCase.refreshLinkageState(false);
                    return;
                } else {
                    flutterSingleContainerViewModel2.memberInfoState.c(Boolean.FALSE);
                    return;
                }
            case 2:
                ActivityResult activityResult2 = (ActivityResult) obj;
                FlutterSingleContainerFragment flutterSingleContainerFragment3 = this.owner;
                int i13 = FlutterSingleContainerFragment.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(flutterSingleContainerFragment3, "this$0");
                // Both conditions must hold: a non-OK result or an absent pendingRequest returns
                // without touching the view model, so the view model is only required in the
                // OK-with-pending case.
                if (activityResult2.getResultCode() == -1 && flutterSingleContainerFragment3.pendingRequest != null) {
                    FlutterSingleContainerViewModel flutterSingleContainerViewModel3 = flutterSingleContainerFragment3.singleContainerViewModel;
                    if (flutterSingleContainerViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("singleContainerViewModel");
                        throw null;
                    }
                    flutterSingleContainerViewModel3.cancelPending();
                    // Clearing after cancelPending means a second OK result finds pendingRequest
                    // null and does nothing.
                    flutterSingleContainerFragment3.pendingRequest = null;
                    return;
                }
                return;
            // Catches every requestCode other than 0, 1 and 2.
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                FlutterSingleContainerFragment flutterSingleContainerFragment4 = this.owner;
                int i14 = FlutterSingleContainerFragment.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(flutterSingleContainerFragment4, "this$0");
                if (activityResult3.getResultCode() == -1) {
                    Intent intent = activityResult3.getData();
                    if (intent != null) {
                        // Missing result data and a missing extra both leave z11 false, so the
                        // listener gets true only when the returning activity set openLogin to
                        // true.
                        z11 = intent.getBooleanExtra("openLogin", false);
                    }
                    ScreenController screenController = flutterSingleContainerFragment4.paymentCallback;
                    if (screenController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentCallback");
                        throw null;
                    }
                    ScreenController.ActionListener actionListener = screenController.actionListener;
                    // A controller without a listener drops the result silently, though
                    // paymentCallback itself must still be set.
                    if (actionListener != null) {
                        actionListener.onToggled(z11);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
