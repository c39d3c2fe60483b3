/*
 * Completion listener for review tasks, with kind selecting the branch. Kind 0 keeps the
 * ReviewInfo from a request task on the owner and otherwise logs a warning. Any other kind
 * finishes the review flow by deactivating the view model, recording the completion time and
 * logging an analytics event.
 */
package app.webview;

import com.google.android.play.core.review.ReviewInfo;
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel;

import analytics.AnalyticsTracker2;
import bf.a_2;
import bf.d_2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReviewCompleteListener implements a_2 {
    public final int kind;
    public final WebFragment2 owner;

    public ReviewCompleteListener(WebFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(d_2 task) {
        int kind = this.kind;
        WebFragment2 owner = this.owner;
        int noFlags;
        switch (kind) {
            case 0:
                noFlags = WebFragment2.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(task, "request");
                // When task.c() is true, task.b() is cast to ReviewInfo and kept; a value of
                // another type would throw ClassCastException here.
                if (task.c()) {
                    owner.reviewInfo = (ReviewInfo) task.b();
                } else {
                    Timber.w("Failed the in-app review's request.");
                }
                return;
            default:
                noFlags = WebFragment2.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                NewWebLoginViewModel vm = owner.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The flag is cleared before the date is saved and the event is logged.
                vm.isActive = false;
                // The saved date is wall-clock epoch milliseconds taken at completion.
                long nowMillis = System.currentTimeMillis();
                vm.getWebLoginUseCase().saveLastCompletedDate(nowMillis);
                AnalyticsTracker2.logUaEvent(owner.getFirebaseAnalyticsManager(), "app_review", "display_dialog", "promoting_dialog", null, null, null, null, null, null, null, null, 262136);
                Timber.i("Complete the in-app review's flow.");
                return;
        }
    }
}
