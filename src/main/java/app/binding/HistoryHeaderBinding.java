/*
 * Binds a search-history header whose image button is enabled only while the view model's history
 * count is non-zero; clicking the button clears the history. The count is an ObservableInt
 * registered in observable slot 0. A change to it reaches onFieldChange, which sets dirty bit 1
 * and returns true so the binding is rebound. Setting a new view model through setItem sets bit 2,
 * and the next executeBindings registers that model's count.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;

import app.catalogue.binding.ClickAdapter;
import app.favorite.bridge.SearchViewModel;

import com.dorritor.ja.catalogue.R;

public final class HistoryHeaderBinding extends SearchHistoryHeaderBinding implements ClickAdapter.ClickListener {
    /**
     * Maps history_header to slot 2 of the three-slot array. The constructor reads slots 0 and 1
     * for the root and the image view.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.history_header, 2);
    }
    public final ClickAdapter callback;
    /**
     * Dirty bits: 1 is a change inside the count, 2 a new view model and 4 a full rebind that also
     * attaches the click listener.
     */
    public long dirtyFlags;

    public HistoryHeaderBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private HistoryHeaderBinding(View view, DataBindingComponent component, Object[] objects) {
        super(view, (ImageView) objects[1], component);
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j2;
        boolean z = false;
        ObservableInt count = null;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel searchViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change rereads the count.
        if ((7 & j2) != 0) {
            if (searchViewModel != null) {
                count = searchViewModel.historyCount;
            }
            // Registering slot 0 again drops the count watched before, so only the current model's
            // count is observed. A null count leaves nothing observed.
            updateRegistration(0, count);
            // Example: a count of 3 enables the button; a count of 0, or no view model, disables
            // it.
            int i3 = count != null ? count.get() : 0;
            // the header button is only enabled while there is history
            z = i3 != 0;
        }
        if ((7 & j2) != 0) {
            this.imageView.setEnabled(z);
        }
        if ((j2 & 4) != 0) {
            this.imageView.setOnClickListener(this.callback);
        }
    }

    @Override
    public void onItemClick(View view, int i2) {
        SearchViewModel searchViewModel = this.viewModel;
        // Without a view model the click is ignored.
        if ((searchViewModel != null ? 1 : 0) != 0) {
            searchViewModel.getUseCase().clearHistory();
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
            case 0:
                // Slot 0 holds the count registered in executeBindings.
                return vm_change((ObservableInt) obj, i3);
        }
        return false;
    }

    private boolean vm_change(ObservableInt count, int i2) {
        // Field id 0 is the whole-object change an ObservableInt sends when it is set. Only that
        // id marks the binding dirty.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings register the new model's count.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }
}
