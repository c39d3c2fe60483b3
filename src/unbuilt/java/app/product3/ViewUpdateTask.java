/*
 * An Rx Action that performs one of three updates chosen by kind, using a captured target and an
 * int position. Kind 0 emits the next item position, kind 1 stores and emits a cart count, and any
 * other kind selects a home section. target is cast to the type its kind expects, so a mismatched
 * pair throws ClassCastException.
 */
package app.product3;

import app.action.AppSessionStateImpl;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import home.HomeViewActions;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUpdateTask implements io.reactivex.functions.Action {
    // Selects which of the captured actions run() performs.
    public final int kind;
    /**
     * Its type depends on kind: ItemAdapter.ItemViewHolder for 0, AppSessionStateImpl for 1, and
     * HomeViewModel otherwise.
     */
    public final Object target;
    /**
     * Read as the current position for kind 0, as the cart count for kind 1, and as a 1-based
     * section position otherwise.
     */
    public final int position;

    public ViewUpdateTask(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The emitted value is one past the captured position. For example, position 2
                // emits 3.
                int nextPosition = position + 1;
                holder.positionSubject.c(nextPosition);
                return;
            case 1:
                AppSessionStateImpl appSessionStateImpl = (AppSessionStateImpl) target;
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                // The account is updated before the emission, so a subscriber that reads account
                // on that emission sees the new count.
                appSessionStateImpl.account.setCartCount(position);
                appSessionStateImpl.cartCountSubject.onNext(position);
                return;
            default:
                HomeViewModel homeViewModel = (HomeViewModel) target;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                HomeViewActions homeViewActions = homeViewModel.homeUseCase;
                // The selected index is set for any position, even one that matches no section.
                homeViewActions.setSelectedIndex(position);
                // Positions are 1-based; only select a section that exists.
                if (!homeViewModel.sections.isEmpty() && position <= homeViewModel.sections.size() && position > 0) {
                    // For example, with three sections, position 3 selects sections.get(2).
                    // Position 0 or 4 only sets the index and selects nothing.
                    homeViewActions.selectSection(homeViewModel.sections.get(position - 1).getId());
                    return;
                }
                return;
        }
    }
}
