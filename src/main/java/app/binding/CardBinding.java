/*
 * Binds a card layout by mapping its views once. The root constraint layout in slot 0 and the
 * flexbox container in slot 2 go to the superclass, while the view in slot 1 is located but not
 * kept. With no variables or observed fields, the dirty flags only mark that the first rebind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.ja.catalogue.R;

public final class CardBinding extends FlexboxBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.layoutContainer, 2);
    }

    public long mDirtyFlags = -1L;

    public CardBinding(View root, DataBindingComponent bindingComponent) {
        // The count 3 sizes the slot array: slot 0 for the root plus the two id-mapped slots.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardBinding(View root, DataBindingComponent bindingComponent, Object[] cardBindings) {
        super(bindingComponent, root, (ConstraintLayout) cardBindings[0], (FlexboxLayout) cardBindings[2]);

        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind flag here; executeBindings clears every bit whatever
                // was set.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localField, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
