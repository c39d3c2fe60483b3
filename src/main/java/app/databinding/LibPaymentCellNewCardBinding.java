/*
 * Binds the new-card cell's title view. The view model is only stored: setting it neither marks a
 * field dirty nor requests a rebind, and a bind pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import payment.CardListViewModel;
import com.dorritor.ja.catalogue.R;

/**
 * Binding for the new-card cell: its title text; the view model is held for the cell.
 */
public final class LibPaymentCellNewCardBinding extends ContentBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // titleView goes to slot 1; slot 0 is the root.
        VIEW_IDS.put(R.id.titleView, 1);
    }

    public long dirtyFlags = -1L;

    public LibPaymentCellNewCardBinding(View view, DataBindingComponent component) {
        // Two slots: the root and the title.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, VIEW_IDS));
    }

    private LibPaymentCellNewCardBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 1 is handed to the base class as the title TextView.
        super(component, view, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(CardListViewModel cardListViewModel) {
        // executeBindings never reads this value, so setting it changes nothing on screen.
        this.viewModel = cardListViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Marks the single dirty bit and schedules executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
