/*
 * Binds a single ImageView that shows a banner image and, when tapped, reports a view-more click
 * for the bound navigation item. The setters for view model (0x1), banner (0x2) and item (0x4)
 * each store the value, set their dirty bit and request a rebind; invalidateAll sets 0x8.
 * executeBindings installs the click listener only on a full invalidation and reloads the image
 * when the banner or full bit is set. The item and view model are read only when onClick runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.cms.model.BannerData;
import app.cms.model.NavigationData;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class ImageButtonBinding2 extends HomeItemBinding6 implements ClickHandler.ClickCallback {
    public long dirtyFlags = -1;

    public final ClickHandler clickCallback;

    public ImageButtonBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout maps a single view, so slot 0 is both the root and the image view.
        super(bindingComponent, root, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] );

        imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click source, so onClick does not need to inspect sourceId.
        clickCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(NavigationData variable) {
        this.item = variable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }
    @Override
    public final void setBanner(BannerData variable) {
        this.banner = variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }
    @Override
    public final void setViewModel(HomeViewModel variable) {
        this.viewModel = variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {

                this.imageView.setOnClickListener(this.clickCallback);
        }
        // 0xa combines banner bit 0x2 and full bit 0x8. For example, a setBanner call after the
        // first pass leaves flags at 0x2, and 0x2 & 0xa is nonzero, so only the image reloads
        // while the listener is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            BannerData banner = this.banner;
            // A null banner still calls loadImage, passing a null URL instead of skipping the
            // call.
            ViewExtensionsKt.loadImage(this.imageView, banner != null ? banner.getImageUrl() : null, false, null, false, false, null, null);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {

        com.dorritor.ja.catalogue.screen.home.HomeViewModel viewModel = this.viewModel;
        NavigationData item = this.item;
        // The tap is ignored without a view model; if a view model exists, a null item is still
        // forwarded.
        if (viewModel != null) {
            viewModel.onViewMoreClicked(item);
            return;
        }
    }
}
