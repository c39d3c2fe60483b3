/*
 * Runnable that scrolls the owning observer's RecyclerView back to its first position. The action
 * code selects a switch branch, but every branch, default included, does the same null check and
 * scrollToPosition(0).
 */
package app.catalogue2;

import kotlin.jvm.internal.Intrinsics;

public final class ResetTask implements Runnable {
    public final int action;
    public final SearchContentsFragment.ListDataObserver owner;

    public ResetTask(SearchContentsFragment.ListDataObserver owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        SearchContentsFragment.ListDataObserver owner = this.owner;
        // Any action value, known or not, ends in the same scroll, so the code passed at
        // construction does not change the effect.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.recyclerView.scrollToPosition(0);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.recyclerView.scrollToPosition(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.recyclerView.scrollToPosition(0);
                return;
        }
    }
}
