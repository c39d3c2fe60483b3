/*
 * Binding spread across several root views. mapBindings walks all of rootArray and returns three
 * views, and every root is tagged with this one binding. executeBindings reads cardView,
 * imageFirst and imageSecond from CardBinding through Object casts. It then writes a formatted
 * code into title, a barcode image into container and imageFirst as text into divider, each under
 * its own mask. There are no setters here, so after the constructor's invalidateAll this class
 * only ever sets bit 0x10.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.CardBinding;

import com.dorritor.ja.catalogue.R;

public final class MultiViewBinding extends CardBinding {

    public long dirtyFlags = -1;

    public MultiViewBinding( androidx.databinding.DataBindingComponent bindingComponent,  View[] rootArray) {
        this(bindingComponent, rootArray, collectViews(bindingComponent, rootArray));
    }

    private MultiViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] rootArray, Object[] projection) {
        super(rootArray[0], (ImageView) projection[1], (TextView) projection[2], (TextView) projection[0], bindingComponent);

        super.title.setTag(null);
        ((ImageView) super.container).setTag(null);
        ((TextView) super.divider).setTag(null);

        // Every root gets the tag so DataBindingUtil returns the same binding from any of them.
        for (View root : rootArray) {
            root.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    private static Object[] collectViews(androidx.databinding.DataBindingComponent bindingComponent, View[] rootArray) {
        return ViewDataBinding.mapBindings(bindingComponent, rootArray, 3, null, null);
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
            // 0x10 is in all three masks tested in executeBindings, so each view is updated on the
            // next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer cardView = (Integer) (Object) super.cardView;
        String imageFirst = (String) (Object) super.imageFirst;
        String imageSecond = (String) (Object) super.imageSecond;
        int imageFirstRoot_getContext_getColorAndroidColorWhite = 0;
        int cardViewDParse6 = 0;
        long dirtyFlags_0x1dL = dirtyFlags & 0x1dL;
        if (dirtyFlags_0x1dL != 0) {
            // A null cardView unboxes to 0. The last setBarcode argument comes from a null
            // Integer, so it is always 0.
            cardViewDParse6 = ViewDataBinding.safeUnbox(cardView);
            imageFirstRoot_getContext_getColorAndroidColorWhite = ViewDataBinding.safeUnbox((Integer) null);
        }
        long dirtyFlags_0x12L = dirtyFlags & 0x12L;
        long dirtyFlags_0x18L = dirtyFlags & 0x18L;
        // Because only 0x10 is set in this class, the masks 0x18, 0x1d and 0x12 all match on the
        // same passes.
        if (dirtyFlags_0x18L != 0) {
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.setFormattedBarcode(super.title, imageSecond);
        }
        if (dirtyFlags_0x1dL != 0) {
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.setBarcode((ImageView) super.container, imageSecond, cardViewDParse6, imageFirstRoot_getContext_getColorAndroidColorWhite);
        }
        if (dirtyFlags_0x12L != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) super.divider, imageFirst);
        }
    }
}
