/*
 * Binds a layout of three image views inside a ConstraintLayout, with no variables. The
 * constructor maps four views, clears their tags, registers itself on the root and calls
 * invalidateAll. On that full rebind executeBindings starts pulseWhenAttached on all three images.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ThreeImageBinding2 extends ThreeImageBinding {
    public long dirtyFlags = -1L;

    public ThreeImageBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThreeImageBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // imageView1 comes from slot 2, imageView2 from slot 1 and imageView3 from slot 3. Slot 0
        // is the root.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit, and no other method sets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pulse setup runs only when invalidateAll has set bit 1.
        if ((flags & 1) != 0) {
            ViewExtensionsKt.pulseWhenAttached(this.imageView1);
            ViewExtensionsKt.pulseWhenAttached(this.imageView2);
            ViewExtensionsKt.pulseWhenAttached(this.imageView3);
        }
    }
}
