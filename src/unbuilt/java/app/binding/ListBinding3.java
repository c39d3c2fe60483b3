package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

/**
 * Binding for a layout that exposes one RecyclerView and binds no variables.
 */
public final class ListBinding3 extends RecyclerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Position 1 of the scanned array is the list; position 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.list, 1);
    }

    public long mDirtyFlags = -1L;

    public ListBinding3(View root, DataBindingComponent bindingComponent) {
        // The layout is scanned into 2 slots, one for the root and one for the list.
        this(root, bindingComponent, ViewDataBinding.a0(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListBinding3(View root, DataBindingComponent bindingComponent, Object[] listBindings) {
        super(bindingComponent, root, (RecyclerView) listBindings[1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) listBindings[0];
        // The root tag is cleared so it does not hold binding data once the binding is attached.
        constraintLayout.setTag(null);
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
                // Bit 1 is the only flag here; it requests the initial full bind.
                mDirtyFlags = 1L;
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
