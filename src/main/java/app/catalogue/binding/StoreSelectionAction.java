package app.catalogue.binding;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

import kotlin.jvm.functions.Function0;

import app.settings.SingletonHolder;

import app.binding.SearchBarBinding2;

/**
 * Runs a store reload; its host must be a SearchBarBinding2, since the cast in invoke() fails with
 * ClassCastException for any other implementation.
 */
public final class StoreSelectionAction implements Function0 {
    public final StoreSelectionHost host;

    public interface StoreSelectionHost {
    }

    public StoreSelectionAction(StoreSelectionHost storeSelectionHost) {
        this.host = storeSelectionHost;
    }

    @Override // Function0
    public final Object invoke() {
        // A null view model makes this a no-op that still returns null.
        StoreSelectionViewModel storeSelectionViewModel = ((SearchBarBinding2) this.host).viewModel;
        if (storeSelectionViewModel != null) {
            // Paging is re-enabled before the load so loadStores(false) is not cut short as if the
            // last page was reached.
            storeSelectionViewModel.setHasNextPage(true);
            storeSelectionViewModel.loadStores(false);
            storeSelectionViewModel.getClearFocusEvent().accept(SingletonHolder.instance);
        }
        return null;
    }
}
