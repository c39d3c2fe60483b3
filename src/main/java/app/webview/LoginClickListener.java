/*
 * Click listener for the feedback dialog, where kind picks one of three reactions, each emitting
 * the shared SingletonHolder instance as a signal on a stream of the dialog's login view model.
 * Kind 0 emits on the navigation and web view streams and then dismisses. Kind 1 dismisses and
 * then emits a login error, and any other kind dismisses and then emits a loading state.
 */
package app.webview;

import android.view.View;

import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel;

import app.settings.SingletonHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackDialogFragment owner;

    public LoginClickListener(FeedbackDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedbackDialogFragment owner = this.owner;
        switch (kind) {
            case 0:
                FeedbackDialogFragment.Companion companion = FeedbackDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NewWebLoginViewModel viewModel = owner.viewModel;
                // An unset view model raises the uninitialized-property error for viewModel rather
                // than a plain null pointer.
                if (viewModel != null) {
                    viewModel.navigationEvents.onNext(SingletonHolder.instance);
                    // The field is read and checked again before the second emission instead of
                    // reusing the first reference.
                    NewWebLoginViewModel viewModel1 = owner.viewModel;
                    if (viewModel1 != null) {
                        viewModel1.webViewEvents.onNext(SingletonHolder.instance);
                        // Dismissal waits until both events have been emitted, unlike the other
                        // two kinds.
                        owner.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                FeedbackDialogFragment.Companion companion1 = FeedbackDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Here the dialog is dismissed first and the view model is looked up afterwards,
                // so a missing view model throws after dismissal.
                owner.dismiss();
                NewWebLoginViewModel viewModel2 = owner.viewModel;
                if (viewModel2 != null) {
                    viewModel2.loginErrors.onNext(SingletonHolder.instance);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                FeedbackDialogFragment.Companion companion2 = FeedbackDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                NewWebLoginViewModel viewModel3 = owner.viewModel;
                if (viewModel3 != null) {
                    viewModel3.loadingStates.onNext(SingletonHolder.instance);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
