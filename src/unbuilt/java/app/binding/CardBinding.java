package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.ja.catalogue.R;

/**
 * Binding for a card layout; only the root container and the flexbox at position 2 are kept as
 * fields.
 */
public final class CardBinding extends FlexboxBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Position 1 is looked up but never stored, while position 2 is passed on as the flexbox.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.layoutContainer, 2);
    }

    public long mDirtyFlags = -1L;

    public CardBinding(View root, DataBindingComponent bindingComponent) {
        // The layout is scanned into 3 slots, with position 0 being the root card container.
        this(root, bindingComponent, ViewDataBinding.a0(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardBinding(View root, DataBindingComponent bindingComponent, Object[] cardBindings) {
        super(bindingComponent, root, (ConstraintLayout) cardBindings[0], (FlexboxLayout) cardBindings[2]);

        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        W();
    }

    @Override
    public final boolean O() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void W() {
        synchronized(this) {
                // Bit 2 marks the full bind; no flag is ever tested here, so a pass only clears
                // them.
                mDirtyFlags = 2L;
        }
        c0();
    }

    @Override
    public final boolean b0(Object localField, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void w() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
