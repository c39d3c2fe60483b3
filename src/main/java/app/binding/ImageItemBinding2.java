/*
 * Binds a layout made of a ConstraintLayout root and one ImageView, calling pulseWhenAttached on
 * the image. There are no variables, so the only dirty bit is the full-refresh bit that
 * invalidateAll sets. The image is therefore handled on the first pass after construction and
 * again after each later invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ImageItemBinding2 extends PlainBinding2 {
    public long dirtyFlags;
    public final ImageView imageView;

    public ImageItemBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ImageItemBinding2(View root, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(root, component);
        // All bits are set during construction; invalidateAll at the end narrows them to bit 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.imageView = (ImageView) objects[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a request made while this pass runs is
        // kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            ViewExtensionsKt.pulseWhenAttached(this.imageView);
        }
    }
}
