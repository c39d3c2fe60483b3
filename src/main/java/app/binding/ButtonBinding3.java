/*
 * Binds a layout whose only mapped view is the root container, handed to the superclass. No
 * variables are bound, so the dirty flag only tracks whether a full rebind is pending, and
 * executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ButtonBinding3 extends ViewOnlyBinding {

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ButtonBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, (View) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.container.setTag(null);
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
