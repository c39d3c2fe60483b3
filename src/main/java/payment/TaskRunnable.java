/*
 * RxJava Action that runs one of three reactions on a CardListViewModel, chosen by caseId: case 0
 * pushes FALSE to disableEvent, case 1 reloads with fetchCards(false), and any other value takes
 * the fetchCards(true) path.
 */
package payment;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Action {
    public final int caseId;
    public final CardListViewModel owner;

    public TaskRunnable(CardListViewModel owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Emits FALSE, so observers of disableEvent receive the non-disabled state.
                owner.disableEvent.accept(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Case 1 passes false to fetchCards. Case default refreshes with fetchCards(true) instead.
                owner.fetchCards(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.fetchCards(true);
                return;
        }
    }
}
