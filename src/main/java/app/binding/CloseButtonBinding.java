/*
 * Binds a frame layout with two image views, where the only input is a text string that is loaded
 * as an image into the right icon whenever it changes. setText and invalidateAll set bits in
 * dirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits before it applies them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class CloseButtonBinding extends ImageTitleBinding {

    /**
     * Maps the close-button id to slot 2 of the array from mapBindings, which the constructor
     * casts to ImageView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_close_button, 2);
    }

    /**
     * Bit 1 means the text changed and bit 2 means a full rebind; starting at -1 sets every bit.
     */
    public long dirtyFlags = -1L;

    public CloseButtonBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CloseButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ImageView) bindings[1]);

        rightIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int i, final Object anything, int i2) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text = this.text;

        // Mask 3 covers both the text bit and the full-rebind bit, so the image reloads after
        // either setText or invalidateAll.
        if ((dirtyFlags & 3L) != 0) {
            ViewExtensionsKt.loadImage(this.rightIcon, text, false, null, false, false, null, null);
        }

    }

}
