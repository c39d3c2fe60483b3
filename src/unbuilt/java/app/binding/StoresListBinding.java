package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

/**
 * 店舗のリスト
 */
public final class StoresListBinding extends RecyclerViewBinding3 {

    /**
     * Maps the recycler id to slot 1. Slot 0 is the ConstraintLayout root, so the bindings array
     * has 2 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stores_recycler, 1);
    }

    public long mDirtyFlags = -1L;

    public StoresListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.a0(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private StoresListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        W();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void W() {
        synchronized (this) {
            // This binding uses 2 as its full-rebind bit, not 1. Only O reads it, and it only
            // tests for non-zero.
            mDirtyFlags = 2L;
        }
        c0();
    }

    @Override
    public final boolean b0(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void w() {
        synchronized (this) {
            // No bindable fields exist, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
