/*
 * Binding for a trending-word row: a root ConstraintLayout and one TextView found through
 * includedIds, with no bound variables. The dirty flag only marks a pending full rebind, and
 * executeBindings clears it without touching the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

public final class TrendingWordBinding extends TitleTextBinding2 {

    /**
     * Maps the trending_word view id to slot 1 of the two-slot bindings array; slot 0 is the root.
     */
    public static final SparseIntArray includedIds;

    static {
        includedIds = new SparseIntArray();

        includedIds.put(R.id.trending_word, 1);

    }

    public long dirtyFlags = -1L;

    public TrendingWordBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 2, null, includedIds));
    }

    private TrendingWordBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(
            component,
            root,
            (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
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
            // hasPendingBindings stays true from here until executeBindings resets the flag to 0.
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
