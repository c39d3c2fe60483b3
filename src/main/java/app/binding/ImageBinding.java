/*
 * Binding for a layout whose only tracked view is an icon with no bound values. Construction tags
 * the root and requests one initial pass, and executeBindings just clears the dirty flags.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ImageBinding extends ImageBinding4 {

    /**
     * Starts with every bit set so the first pass treats every expression as changed; invalidateAll() then
     * narrows it to the single initial-pass bit.
     */
    public long dirtyFlags = -1L;

    public ImageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A single-slot array with no id map is requested, and its slot 0 is cast to the ImageView
        // that the superclass stores as icon.
        super(bindingComponent, root, (ImageView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int bindingCallbackAdapterInfo) {
        return false;
    }

    /**
     * Only resets the flags so that hasPendingBindings turns false; no view is changed.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
