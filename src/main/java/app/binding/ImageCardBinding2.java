/*
 * Binds a home image card so that the image view shows a banner picture and, when tapped, forwards
 * the navigation item to the home view model's onViewMoreClicked. Setters store their value, mark
 * a bit in dirtyFlags, notify the property and request a rebind. executeBindings takes and clears
 * those bits under the lock and acts only on the image and full-rebind bits. The item and view
 * model are read only at tap time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.ImageUrl;
import app.cms.model.NavigationData;
import app.cms.model.NewBannerData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class ImageCardBinding2 extends HomeImageBinding implements ClickAdapter.ClickListener {
    /**
     * Bits: 1 view model, 2 image, 4 item, 8 full rebind; -1 dirties everything for the first
     * pass.
     */
    public long dirtyFlags = -1;
    public final ClickAdapter clickListener;
    public NewBannerData image;

    public ImageCardBinding2(View view, DataBindingComponent bindingComponent) {
        // Two slots: the root ConstraintLayout at 0 and the image at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ImageCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is left set, which lies inside both masks 8 and 10 of
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        NavigationData navigationData = this.item;
        HomeViewModel homeViewModel = this.viewModel;
        // A null view model makes the tap a no-op; the item is forwarded even if null.
        if (homeViewModel != null) {
            homeViewModel.onViewMoreClicked(navigationData);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.HomeImageBinding
    public final void setItem(NavigationData navigationData) {
        this.item = navigationData;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override // app.binding.HomeImageBinding
    public final void setImage(NewBannerData newBannerData) {
        this.image = newBannerData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override // app.binding.HomeImageBinding
    public final void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 10 is the image bit (2) plus full rebind (8). Example: after only setImage, j is 2,
        // so the image reloads but the listener is not reattached; after invalidateAll, j is 8 and
        // both happen.
        long j2 = j & 10;
        NewBannerData newBannerData = this.image;
        ImageUrl imageUrl = newBannerData != null ? newBannerData.getImageUrl() : null;
        if ((j & 8) != 0) {
            // The listener goes onto the image view itself, not onto the root layout.
            this.imageView.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            // A null banner, or one without an ImageUrl, gives loadImage a null URL.
            ViewExtensionsKt.loadImage(this.imageView, imageUrl != null ? imageUrl.getUrl() : null, false, null, false, false, null, null);
        }
    }
}
