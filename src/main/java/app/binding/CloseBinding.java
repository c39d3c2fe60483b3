/*
 * Binds a close layout whose image is loaded from a label string. setLabel stores the string and
 * marks bit 1, invalidateAll marks bit 2, and executeBindings copies and clears those bits under
 * the lock, then reloads rightImage when either is set. The constructor maps three view slots,
 * clears the binding tags on the root and on rightImage, and registers itself on the root view. It
 * ends by calling invalidateAll, so the first pass always loads the image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class CloseBinding extends ImagePairBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Puts the view with id close into slot 2 of the array mapBindings returns, which the
        // constructor passes to the superclass as the first ImageView.
        VIEWS_WITH_IDS.put(R.id.close, 2);
    }

    public CloseBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    private CloseBinding(View root, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(component, root, (ImageView) objects[2], (ImageView) objects[1]);
        // All bits are set while the constructor runs; invalidateAll below narrows them to bit 2.
        this.dirtyFlags = -1;
        this.rightImage.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setLabel(String str) {
        this.label = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        // Mask 3 covers bit 1 (new label) and bit 2 (full refresh), so a null label is also passed
        // on to loadImage.
        if ((3 & flags) != 0) {
            ViewExtensionsKt.loadImage(this.rightImage, label, false, null, false, false, null, null);
        }
    }
}
