/*
 * Binds a home card of an image, two text views and a clickable ConstraintLayout to a banner, a
 * navigation item and a home view model. Each setter stores its value, sets its own bit in
 * dirtyFlags, notifies the property and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and updates only the views whose mask they hit. The banner fills the
 * image and texts, while the item and view model are read only when the card is tapped, which
 * forwards the item to onViewMoreClicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import app.cms.model.SingleMediaData;
import app.cms.model.VideoImageData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeCardBinding extends HomeBannerBinding implements ClickAdapter.ClickListener {
    /**
     * Bits: 1 banner, 2 view model, 4 item, 8 full rebind; the initial -1 makes the first pass do
     * everything.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickListener;

    public HomeCardBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots with no extra view ids: the root ConstraintLayout at 0, the image at 1 and
        // the two text views at 2 and 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private HomeCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The text views go to the parent constructor in the order slot 3, then slot 2.
        super(view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        this.imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
            // Leaving only bit 8 set is enough for a full pass, since it lies in both the banner
            // mask 9 and the listener mask 8.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        NavigationData navigationData = this.item;
        HomeViewModel homeViewModel = this.viewModel;
        // The item may still be null and is forwarded as is; a null view model makes the tap a
        // no-op.
        if (homeViewModel != null) {
            homeViewModel.onViewMoreClicked(navigationData);
        }
    }

    @Override // app.binding.HomeBannerBinding
    public final void setItem(NavigationData navigationData) {
        this.item = navigationData;
        synchronized (this) {
            // The item bit is in no mask of executeBindings; the new item takes effect on the next
            // tap without any view update.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override // app.binding.HomeBannerBinding
    public final void setBanner(SingleMediaData singleMediaData) {
        this.banner = singleMediaData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override // app.binding.HomeBannerBinding
    public final void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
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
        // The banner is read after the flags are cleared, so a setBanner racing this pass is
        // either seen now or leaves its bit set for the next pass.
        SingleMediaData banner = this.banner;
        // Mask 9 is banner (1) plus all. The image and both texts are bound to the banner's
        // content, or to null with no banner.
        if ((j & 9) != 0) {
            VideoImageData image = banner != null ? banner.getVideoImageData() : null;
            // A banner without VideoImageData passes a null URL to loadImage.
            ViewExtensionsKt.loadImage(this.imageView, image != null ? image.getImageUrl() : null, false, null, false, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, banner != null ? banner.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, banner != null ? banner.getDescription() : null);
        }
        // The listener is attached only on a full rebind, because the adapter instance is created
        // once and never changes.
        if ((j & 8) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
