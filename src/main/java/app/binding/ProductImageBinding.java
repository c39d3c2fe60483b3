/*
 * Binds a single ImageView to an image source and to a click that reports a navigation destination
 * to a view model. The values arrive in superclass fields and are read through casts: actionButton
 * as the image string, secondaryView as the view model and messageView as the navigation data.
 * executeBindings attaches the click callback and loads the image on each full invalidation. A tap
 * runs onItemClick, which forwards the navigation data to the view model if one is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import home.MessageBoxViewModel;

public final class ProductImageBinding extends ButtonPanelBinding implements ClickAdapter.ClickListener {
    public long dirtyFlags;
    public final ClickAdapter clickCallback;

    public ProductImageBinding(View view, androidx.databinding.DataBindingComponent f_2Var) {
        // mapBindings yields two views: the ConstraintLayout root at index 0 and the image at
        // index 1.
        this(f_2Var, view, ViewDataBinding.mapBindings(f_2Var, view, 2, null, null));
    }

    private ProductImageBinding(androidx.databinding.DataBindingComponent f_2Var, View view, Object[] bindings) {
        super(f_2Var, view, (ImageView) bindings[1]);
        // The -1 is replaced with bit 8 by the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ImageView) this.contentView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks the one-time listener setup; invalidateAll() resets to only that bit before
            // requesting a rebind.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        MessageBoxViewModel messageBoxViewModel = (MessageBoxViewModel) (Object) this.secondaryView;
        NavigationData navigationData = (NavigationData) (Object) this.messageView;
        // Without a view model the tap is dropped; the navigation data is passed on as is, even
        // when null.
        if (messageBoxViewModel != null) {
            messageBoxViewModel.onDestinationClicked(navigationData);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = (String) (Object) this.actionButton;
        // Bit 8 is set only after invalidateAll(), so the listener is attached once per full invalidation.
        if ((j & 8) != 0) {
            ((ImageView) this.contentView).setOnClickListener(this.clickCallback);
        }
        // Mask 12 includes bit 8, so every full invalidation reloads the image by passing the
        // stored string to loadImage.
        if ((j & 12) != 0) {
            ViewExtensionsKt.loadImage((ImageView) this.contentView, str, false, null, false, false, null, null);
        }
    }
}
