/*
 * Binds a layout whose only mapped view is a RecyclerView, handed to the superclass. No variables
 * are bound, so executeBindings just clears the dirty flag left by invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class RecyclerBinding9 extends RecyclerBinding8 {

    /**
     * Starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public RecyclerBinding9(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
