/*
 * Starts a pulse animation on five image views of a card the first time it binds after an
 * invalidation. There are no variables: the constructor calls invalidateAll, which sets bit 1, and
 * executeBindings acts only while that bit is set. Later rebinds that only clear the flags leave
 * the views untouched. The divider and guideline are found by id and passed to the superclass
 * without any binding logic.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardBaseBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ImageGalleryBinding extends CardBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The divider and guideline have no tags, so they are found by id and placed in slots 6
        // and 7 after the five tagged image views in slots 1 to 5.
        viewIds.put(R.id.divider, 6);
        viewIds.put(com.dorritor.ja.catalogue.R.id.guideline, 7);
    }

    public ImageGalleryBinding(View view, DataBindingComponent bindingComponent) {
        // Eight slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are image views, and
        // slots 6 and 7 come from viewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private ImageGalleryBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (View) bindings[6], (ImageView) bindings[3], (Guideline) bindings[7], (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4]);
        this.iconView.setTag((Object) null);
        this.buttonView.setTag((Object) null);
        this.detailView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.footerView.setTag((Object) null);
        this.imageView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidation sets bit 1, so the pulses restart only after this method is called
            // again, for example by the constructor.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ViewExtensionsKt.pulseWhenAttached(this.iconView);
            // These fields are cast to ImageView, so each must hold an ImageView at runtime, as
            // the constructor's slot casts ensure.
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.buttonView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.detailView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.footerView);
            ViewExtensionsKt.pulseWhenAttached(this.imageView);
        }
    }
}
