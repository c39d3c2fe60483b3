/*
 * Binds a clickable card whose container, image, title, price and subtitle views are filled from
 * fixed values. A full rebind sets the image resource to 0, clears the texts, hides the title and
 * subtitle, and shows the image and price. dirtyFlags gets bit 16 from invalidateAll and bit 1
 * from a change to the observable registered as field 0, and executeBindings picks which groups to
 * apply by masking the snapshot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductInfoBinding extends ImageOnlyBinding implements ClickAdapter.ClickListener {

    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView subtitleView;
    public final ClickAdapter mCallback18;

    public ProductInfoBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings with size 5 and no id map: slot 0 is the container, 1 the title, 2 the image
        // (passed to the superclass), 3 the price and 4 the subtitle.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProductInfoBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]
        );
        this.image.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Routes container clicks to onItemClick with type 1. It is built before invalidateAll so
        // the first full pass can attach it.
        mCallback18 = new ClickAdapter(this, 1);
        invalidateAll();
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(android.view.View callingView, int type) {
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int bindingCallbackAdapterInfo) {
        switch (fieldId) {
            case 0 :
                return onChangeModel((androidx.databinding.ObservableField) observable, bindingCallbackAdapterInfo);
        }
        return false;
    }
    /**
     * Only callback info 0 marks bit 1 and reports the change. With bit 1 alone, only the 0x19
     * group runs, which clears the title text.
     */
    private boolean onChangeModel(androidx.databinding.ObservableField Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x1a covers bits 2, 8 and 16, and mask 0x14 covers bits 4 and 16, so on a full
        // rebind (16) both apply.
        long contentDirty = 0x1aL & dirtyFlags;
        long visibilityDirty = 0x14L & dirtyFlags;
        boolean subtitleVisible;
        boolean imageVisible;
        // safeUnbox of a null Boolean gives false, so the subtitle is hidden and, by negation, the
        // image and price are shown.
        if (visibilityDirty != 0L) {
            subtitleVisible = ViewDataBinding.safeUnbox((Boolean) null);
            imageVisible = ViewDataBinding.safeUnbox(!subtitleVisible);
        } else {
            subtitleVisible = false;
            imageVisible = false;
        }
        int imageResource;
        java.lang.String text;
        if ((0x1bL & dirtyFlags) != 0L) {
            if (contentDirty != 0L) {
                // A null Integer unboxes to 0, and the setImageResource(0) call below leaves the
                // image view without a drawable.
                imageResource = ViewDataBinding.safeUnbox((Integer) null);
                // There is no model, so no text resource: the texts are cleared.
                text = null;
            } else {
                text = null;
                imageResource = 0;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
        } else {
            text = null;
            imageResource = 0;
        }
        if (contentDirty != 0L) {
            this.image.setImageResource(imageResource);
            ViewExtensionsKt.animateVisibility(this.titleView, false, null, null);
            TextViewBindingAdapter.setText(this.priceView, text);
            TextViewBindingAdapter.setText(this.subtitleView, text);
        }
        if (visibilityDirty != 0L) {
            ViewExtensionsKt.animateVisibility(this.image, imageVisible, null, null);
            ViewExtensionsKt.animateVisibility(this.priceView, imageVisible, null, null);
            ViewExtensionsKt.animateVisibility(this.subtitleView, subtitleVisible, null, null);
        }
        // Bit 16 only, so the click listener is attached on full rebinds.
        if ((0x10L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(mCallback18);
        }
        // Mask 0x19 covers bits 1, 8 and 16, so the title text is cleared whenever the observed
        // field fires.
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }
    }
}
