/*
 * Binds a two-image view that has no variables. The only dirty bit is the full-rebind bit 0x1, set
 * by invalidateAll from the constructor. The first executeBindings after that calls
 * pulseWhenAttached on both images, and later passes do nothing unless invalidateAll runs again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class IconItemBinding extends TwoViewBinding {

    /**
     * The field starts all-set; invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public IconItemBinding(View root, DataBindingComponent bindingComponent) {
        // There are three slots: 0 root ConstraintLayout, and 1 and 2 the two images.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((ImageView) this.firstView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ImageView) this.secondView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never set a bit.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.firstView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.secondView);
        }
    }
}
