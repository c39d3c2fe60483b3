/*
 * Click handler for CardOptionAdapter rows: caseId picks the action, and every action goes through
 * the adapter's CardListViewModel. Case 0 turns a feature off, cases 1 to 3 act on the adapter's
 * current account and do nothing when it is null, and the remaining cases report a payment method
 * type to onItemClicked. Several cases produce the same outcome, so different views can share an
 * action under distinct case numbers.
 */
package payment;

import android.view.View;

import app.domain.PaymentMethod;
import app.events.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import throttle.DoubleClickGuard;

public final class ViewClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * Adapter whose account and viewModel are read at click time, so the listener acts on
     * whichever account the adapter holds when the click arrives.
     */
    public final CardOptionAdapter owner;

    public ViewClickListener(CardOptionAdapter owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.viewModel.setFeatureEnabled(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PaymentMethod paymentMethod = owner.account;
                if (paymentMethod != null) {
                    owner.viewModel.selectAccountForDelete(paymentMethod);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PaymentMethod paymentMethod2 = owner.account;
                if (paymentMethod2 != null) {
                    CardListViewModel cardListViewModel = owner.viewModel;
                    // Calling getClass() on the viewModel throws a NullPointerException if it is
                    // null, before the double-click guard runs.
                    cardListViewModel.getClass();
                    // A click too soon after the previous one is dropped; otherwise the navigate
                    // event is sent first and the account is then made the default.
                    if (!DoubleClickGuard.isDoubleClick()) {
                        cardListViewModel.navigateEvent.accept(AnalyticsEvent.INSTANCE);
                        cardListViewModel.setDefaultAccount(paymentMethod2);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PaymentMethod paymentMethod3 = owner.account;
                if (paymentMethod3 != null) {
                    // Same action as case 1: the account is selected for deletion.
                    owner.viewModel.selectAccountForDelete(paymentMethod3);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.viewModel.onItemClicked(PaymentMethodType.BANK);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.viewModel.onItemClicked(PaymentMethodType.DPAY);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.viewModel.onItemClicked(PaymentMethodType.CREDITCARD);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.viewModel.onItemClicked(PaymentMethodType.BANK);
                return;
            // Case 7 repeats case 4 (BANK) and the default repeats case 6 (CREDITCARD); any caseId
            // above 7 or below 0 lands here.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.viewModel.onItemClicked(PaymentMethodType.CREDITCARD);
                return;
        }
    }
}
