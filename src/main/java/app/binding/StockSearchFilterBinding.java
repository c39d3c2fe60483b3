/*
 * Binding for the stock search filter: a current-store text, a store selector and three radio
 * buttons for both, online-only and store-only, with no bound variables. Its dirty flag only
 * records a pending full rebind, which executeBindings clears without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

public final class StockSearchFilterBinding extends RadioGroupBinding {

    /**
     * Maps six view ids to slots 1 through 6 of the seven-slot bindings array; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();

        idToIndex.put(R.id.text_current_store, 1);

        idToIndex.put(R.id.select_store, 2);

        idToIndex.put(R.id.text_search_filter_stock_search, 3);

        idToIndex.put(R.id.radio_button_both, 4);

        idToIndex.put(R.id.radio_button_online_only, 5);

        idToIndex.put(R.id.radio_button_store_only, 6);

    }

    public StockSearchFilterBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 7, null, idToIndex));
    }

    private StockSearchFilterBinding(View root, DataBindingComponent component, Object[] bindings) {
        // The three radio buttons come from slots 4, 5 and 6, and the two text views from slots 2
        // and 1.
        super(
            component,
            root,
            (RadioButton) bindings[4],
            (RadioButton) bindings[5],
            (RadioButton) bindings[6],
            (TextView) bindings[2],
            (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until executeBindings resets
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
