/*
 * Binds five placeholder images that have no variables and observe nothing. On each full rebind,
 * executeBindings calls pulseWhenAttached on every image.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class IconsBinding extends ImagePlaceholderBinding {
    public long dirtyFlags = -1L;

    public IconsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id map is needed: all six views are tagged, with slot 0 as the root layout and slots
        // 1 to 5 as the images.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private IconsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapFields) {
        super(bindingComponent, root, (ImageView) mapFields[2], (ImageView) mapFields[5], (ImageView) mapFields[1],
                (ImageView) mapFields[3], (ImageView) mapFields[4]);
        this.image1.setTag(null);
        ((ConstraintLayout) mapFields[0]).setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.image5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int localFieldObj) {
        // Nothing is observed, so notifications are never handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs only after invalidateAll, which means on the first bind and on each later full
        // rebind.
        if ((dirtyFlags & 1L) != 0L) {
            ViewExtensionsKt.pulseWhenAttached(this.image1);
            ViewExtensionsKt.pulseWhenAttached(this.image2);
            ViewExtensionsKt.pulseWhenAttached(this.image3);
            ViewExtensionsKt.pulseWhenAttached(this.image4);
            ViewExtensionsKt.pulseWhenAttached(this.image5);
        }
    }
}
