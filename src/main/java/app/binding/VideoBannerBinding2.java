/*
 * Binds a video banner card with an icon image loaded from a URL and a player view whose content
 * description comes from a label. A click forwards the current item to the home view model. Bits
 * 1, 8 and 16 are read through masks 33, 40 and 48, each combined with bit 32 from invalidateAll,
 * so a full invalidation reloads the image, updates clickability and sets the description. The
 * bound values are read from inherited CardBaseBinding fields by casting.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.cms.model.NavigationData;
import app.catalogue.binding.ClickAdapter;
import app.databinding.CardBaseBinding;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class VideoBannerBinding2 extends CardBaseBinding implements ClickAdapter.ClickListener {
    /**
     * The only click adapter, built with source id 1 and attached to the icon along with its
     * clickable state.
     */
    public final ClickAdapter clickListener;
    public long dirtyFlags;

    public VideoBannerBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private VideoBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the icon image and slot 1 the player view, while slot 0 is the outer
        // ConstraintLayout.
        super(bindingComponent, root, (ImageView) bindings[2], (PlayerView) bindings[1]);
        this.dirtyFlags = -1L;
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((PlayerView) this.buttonView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in masks 33, 40 and 48, so every view step runs on the next pass.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The source id is ignored because only one adapter is built, and a null view model drops the
     * click.
     */
    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View callbackArg_0, int sourceId) {
        HomeViewModel homeViewModel = (HomeViewModel) (Object) this.detailView;
        NavigationData navigationData = (NavigationData) (Object) this.cardView;
        if (homeViewModel != null) {
            homeViewModel.onViewMoreClicked(navigationData);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean enabled;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // All three values are read once, after the bits are taken, and used for the whole pass.
        String image = (String) (Object) this.imageView;
        Boolean loading = (Boolean) (Object) this.guideline;
        String label = (String) (Object) this.footerView;
        long j = dirtyFlags & 33;
        long j2 = dirtyFlags & 40;
        // Example: a null loading value unboxes to false, so enabled is true and the icon is
        // clickable. A loading value of true gives enabled false, and setOnClick leaves the icon
        // not clickable.
        if (j2 != 0) {
            // clickable only while not loading
            enabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        } else {
            enabled = false;
        }
        // Bit 16 triggers only the content description, and bit 1 only the image reload.
        long j3 = dirtyFlags & 48;
        if (j2 != 0) {
            this.iconView.setEnabled(enabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.iconView, this.clickListener, enabled);
        }
        if (j != 0) {
            // The image is reloaded whenever bit 1 or 32 is set, even if the URL is unchanged.
            ViewExtensionsKt.loadImage(this.iconView, image, false, null, false, true, null, null);
        }
        if (j3 != 0 && android.os.Build.VERSION.SDK_INT >= 4) {
            ((PlayerView) this.buttonView).setContentDescription(label);
        }
    }
}
