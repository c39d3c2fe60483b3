/*
 * Binds a home video-plus-text banner built from a player view, a thumbnail image, and title,
 * subtitle, price, badge and duration texts. Its inputs are the media data, the home view model, a
 * favourite flag and a product. The dirty bits are 1 for setMedia, 2 for setViewModel, 8 for
 * setProduct, 16 for setFavorite and 32 for invalidateAll. executeBindings tests masks 33, 34, 36,
 * 48 and 32, so each setter refreshes only the views that depend on it. Both click sources send
 * the product to the view model's onViewMoreClicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import app.cms.model.VideoPlusTextData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class TextInfoBinding extends VideoBannerBinding implements ClickAdapter.ClickListener {
    /**
     * Click adapter with source id 1, set on the inner root layout when bit 32 is set.
     */
    public final ClickAdapter clickListener;
    public long dirtyFlags;
    /**
     * The inner ConstraintLayout from slot 1, which is a different view from the inflated root in
     * slot 0.
     */
    public final ConstraintLayout root;
    /**
     * Click adapter with source id 2, attached to the thumbnail image together with its clickable
     * state.
     */
    public final ClickAdapter thumbnailClickListener;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 9 and 10 hold views with no binding tag, so mapBindings finds them by id, while
        // slots 0 to 8 come from tags.
        viewIdIndex.put(R.id.text_guideline, 9);
        viewIdIndex.put(R.id.text_info_container, 10);
    }

    public TextInfoBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }
    /**
     * Inside this constructor, root is the parameter and means the inflated view, while this.root
     * is the inner layout from slot 1.
     */
    private TextInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (ImageView) bindings[3], (TextView) bindings[7], (PlayerView) bindings[2], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        Guideline textGuideline = (Guideline) bindings[9];
        LinearLayout textInfoContainer = (LinearLayout) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        this.badgeText.setTag(null);
        this.videoView.setTag(null);
        this.durationText.setTag(null);
        // The binding is stored on the inflated view so it can be retrieved from that view later.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        this.thumbnailClickListener = new ClickAdapter(this, 2);
        invalidateAll();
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
     * Source 1 (the root) and source 2 (the thumbnail) both call onViewMoreClicked with the
     * current product. Any other id does nothing, and so does a null view model.
     */
    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View v, int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                HomeViewModel homeViewModel = this.viewModel;
                NavigationData navigationData = this.product;
                if (homeViewModel != null) {
                    homeViewModel.onViewMoreClicked(navigationData);
                    return;
                }
                return;
            }
            return;
        }
        HomeViewModel homeViewModel2 = this.viewModel;
        NavigationData navigationData2 = this.product;
        if (homeViewModel2 != null) {
            homeViewModel2.onViewMoreClicked(navigationData2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so a full invalidation refreshes all views and re-attaches
            // the root click listener.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // app.binding.VideoBannerBinding
    public final void setProduct(NavigationData navigationData) {
        this.product = navigationData;
        synchronized (this) {
            // Bit 8 is in none of the masks, so a new product changes no view and only matters
            // when a click reads it.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override // app.binding.VideoBannerBinding
    public final void setMedia(VideoPlusTextData media) {
        this.media = media;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // app.binding.VideoBannerBinding
    public final void setFavorite(Boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override // app.binding.VideoBannerBinding
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean hasFeatureFlag;
        boolean isButtonEnabled;
        boolean hasFavorite;
        long dirtyFlags;
        String title;
        String viewItemButtonText;
        String description;
        String price;
        String flag;
        int priceColor;
        int flagColor;
        boolean hasTitle;
        boolean hasPrice;
        String altText;
        boolean hasFlag;
        String imageUrl;
        int flagVisibility;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read once, after the bits are taken, and used for the whole pass.
        VideoPlusTextData media = this.media;
        HomeViewModel viewModel = this.viewModel;
        Boolean favorite = this.favorite;
        // Example: setMedia sets bit 1, so 1 & 33 is non-zero and the text, colour and image block
        // runs, while masks 34, 36 and 48 give 0.
        long j = dirtyFlags & 33;
        if (j != 0) {
            Integer priceColorValue;
            Integer flagColorValue;
            // With no media, every text and the image URL are null.
            if (media != null) {
                imageUrl = media.getImageUrl();
                priceColorValue = media.getPriceColor();
                title = media.getTitle();
                altText = media.getAltText();
                viewItemButtonText = media.getViewItemButtonText();
                flagColorValue = media.getFlagColor();
                description = media.getDescription();
                price = media.getPrice();
                flag = media.getFlag();
            } else {
                flag = null;
                price = null;
                viewItemButtonText = null;
                flagColorValue = null;
                altText = null;
                description = null;
                imageUrl = null;
                priceColorValue = null;
                title = null;
            }
            // Missing colours unbox to 0, which keeps the view's current text colour.
            int priceColorRes = ViewDataBinding.safeUnbox(priceColorValue);
            int flagColorRes = ViewDataBinding.safeUnbox(flagColorValue);
            // A null title, price or flag counts as non-empty here, so hasTitle, hasPrice and
            // hasFlag come out true and the null text is still animated to visible.
            boolean titleEmpty = title != null ? title.isEmpty() : false;
            boolean priceEmpty = price != null ? price.isEmpty() : false;
            boolean flagEmpty;
            if (flag != null) {
                flagEmpty = flag.isEmpty();
            } else {
                flagEmpty = false;
            }
            if (j != 0) {
                // These bits record only which branch was taken, in the local copy.
                dirtyFlags |= flagEmpty ? 128L : 64L;
            }
            // The colour integers are resource ids, resolved against the root view's context.
            priceColor = priceColorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), priceColorRes) : this.priceText.getCurrentTextColor();
            flagColor = flagColorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), flagColorRes) : this.badgeText.getCurrentTextColor();
            hasTitle = !titleEmpty;
            hasPrice = !priceEmpty;
            hasFlag = !flagEmpty;
            // Example: a flag of "" gives flagEmpty true, so the badge gets visibility 8 (GONE)
            // and is animated with hasFlag false. A flag of "Sale" gives 0 (VISIBLE) and true.
            flagVisibility = flagEmpty ? 8 : 0;
        } else {
            flag = null;
            price = null;
            priceColor = 0;
            viewItemButtonText = null;
            flagColor = 0;
            hasTitle = false;
            hasFlag = false;
            description = null;
            flagVisibility = 0;
            hasPrice = false;
            title = null;
            imageUrl = null;
            altText = null;
        }
        long j2 = dirtyFlags & 34;
        // The feature flag is only asked for when bit 2 or 32 is set and a view model exists;
        // otherwise it stays false.
        if (j2 != 0 && viewModel != null) {
            hasFeatureFlag = viewModel.getHasFeatureFlag();
        } else {
            hasFeatureFlag = false;
        }
        long j3 = dirtyFlags & 36;
        if (j3 != 0) {
            isButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox((Boolean) null)));
        } else {
            isButtonEnabled = false;
        }
        long j4 = dirtyFlags & 48;
        if (j4 != 0) {
            // A null favourite unboxes to false, which hides the duration text.
            hasFavorite = ViewDataBinding.safeUnbox(favorite);
        } else {
            hasFavorite = false;
        }
        if ((dirtyFlags & 33) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            ViewExtensionsKt.animateVisibility(this.titleText, hasTitle, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setTextColor(priceColor);
            ViewExtensionsKt.animateVisibility(this.priceText, hasPrice, null, null);
            // The thumbnail is reloaded from the media's image URL whenever bit 1 or 32 is set.
            ViewExtensionsKt.loadImage(this.imageView, imageUrl, false, null, false, true, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, flag);
            this.badgeText.setTextColor(flagColor);
            this.badgeText.setVisibility(flagVisibility);
            ViewExtensionsKt.animateVisibility(this.badgeText, hasFlag, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewItemButtonText);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                // The player view's content description takes the media's alt text for
                // accessibility services.
                this.videoView.setContentDescription(altText);
            }
        }
        if (j2 != 0) {
            // When the view model's feature flag is false, or no view model is set, the price and
            // badge texts drop their font padding.
            this.priceText.setIncludeFontPadding(hasFeatureFlag);
            this.badgeText.setIncludeFontPadding(hasFeatureFlag);
        }
        if (j3 != 0) {
            this.imageView.setEnabled(isButtonEnabled);
            // setOnClick attaches the thumbnail click adapter and sets the view clickable
            // according to isButtonEnabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageView, this.thumbnailClickListener, isButtonEnabled);
        }
        if ((dirtyFlags & 32) != 0) {
            // The root click listener only needs attaching once, so it is tied to bit 32 alone.
            this.root.setOnClickListener(this.clickListener);
        }
        if (j4 != 0) {
            // The duration text, which shows the view-item button text, is shown or hidden by the
            // favourite flag.
            ViewExtensionsKt.animateVisibility(this.durationText, hasFavorite, null, null);
        }
    }
}
