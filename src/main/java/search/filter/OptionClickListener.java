/*
 * Maps taps on availability options to view-model calls, with the kind fixed at construction
 * choosing which option the listener represents.
 */
package search.filter;

import android.view.View;

import app.catalogue.model.ProductAggregations2;

import app.settings.SingletonHolder;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final BankSelectionListener owner;

    public OptionClickListener(BankSelectionListener bankSelectionListener, int kind) {
        this.kind = kind;
        this.owner = bankSelectionListener;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 select STORE_AND_ONLINE, ONLINE_ONLY and STORE_ONLY; any other kind
        // instead emits the shared SingletonHolder.INSTANCE on storeSelectionEvent, so every such
        // tap sends the same object.
        switch (this.kind) {
            case 0:
                this.owner.viewModel.selectAvailability(ProductAggregations2.Availability.STORE_AND_ONLINE);
                return;
            case 1:
                this.owner.viewModel.selectAvailability(ProductAggregations2.Availability.ONLINE_ONLY);
                return;
            case 2:
                this.owner.viewModel.selectAvailability(ProductAggregations2.Availability.STORE_ONLY);
                return;
            default:
                this.owner.viewModel.storeSelectionEvent.onNext(SingletonHolder.INSTANCE);
                return;
        }
    }
}
