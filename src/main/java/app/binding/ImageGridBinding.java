/*
 * Binds a placeholder grid of five image views that has no data source. On each full invalidate,
 * executeBindings starts the pulse effect on all five images through pulseWhenAttached. Nothing
 * else sets the dirty bit, so the pulse is requested once per invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ImageGridBinding extends ContentBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1, the only bit this
     * class reads.
     */
    public long mDirtyFlags = -1L;

    public ImageGridBinding(View view, DataBindingComponent bindingComponent) {
        // No id map is passed, so all six slots come from views tagged in the layout, with slot 0
        // as the root ConstraintLayout.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private ImageGridBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4]);
        ((ImageView) this.header).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ImageView) this.footer).setTag(null);
        ((ImageView) this.body).setTag(null);
        ((ImageView) this.actionView).setTag(null);
        ((ImageView) this.closeView).setTag(null);
        // Registers this binding on the root so DataBindingUtil can look it up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, because onFieldChange never marks anything dirty.
        if ((dirtyFlags & 1) != 0) {
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.header);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.footer);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.body);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.actionView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.closeView);
        }
    }
}
