/*
 * Binds a shimmer placeholder layout made of four image views and a divider, with no variables.
 * The constructor maps six views, clears the tags of the root and the images, registers itself on
 * the root and marks a full rebind. On that rebind executeBindings starts pulseWhenAttached on
 * each of the four images. invalidateAll is the only code that sets the single dirty bit, so the
 * pulse setup runs once per full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ShimmerPlaceholderBinding extends FourViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The divider in slot 5 has no expressions and is only mapped.
        sViewsWithIds.put(R.id.divider, 5);
    }

    public ShimmerPlaceholderBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ShimmerPlaceholderBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4, 3, 1 and 2 become the first, second, third and fourth views, so the field order
        // differs from the slot order.
        super(bindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
        View divider = (View) bindings[5];
        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        ((ImageView) this.firstView).setTag(null);
        ((ImageView) this.secondView).setTag(null);
        ((ImageView) this.thirdView).setTag(null);
        ((ImageView) this.fourthView).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Bit 1 is the only bit this binding uses.
        if ((flags & 1) != 0) {
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.firstView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.secondView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.thirdView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.fourthView);
        }
    }
}
