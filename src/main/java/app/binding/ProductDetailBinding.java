/*
 * Binds a product detail card from a NewImagePlusTextData price model, a view model, favorite and
 * loading flags, and a navigation item. Each setter sets one bit in dirtyFlags (1 price, 2 view
 * model, 4 favorite, 8 loading, 16 item; 32 is the full-rebind bit) and requests a rebind.
 * executeBindings snapshots the flags, derives texts, colors, visibilities, margins and padding
 * only for the groups whose bits or bit 32 are set, then writes them to the views. The item is
 * read only when the action container is clicked and is passed to the view model's
 * onViewMoreClicked.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import androidx.core.content.ContextCompat;

public final class ProductDetailBinding extends HomeDetailBinding implements ClickAdapter.ClickListener {

    /**
     * Slots 9 and 10 hold the guideline and the text info container located by id. Slots 0 to 8
     * are the root, the action container and the seven bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_guideline, 9);
        sViewsWithIds.put(R.id.text_info_container, 10);
    }
    /**
     * Overwritten to 32 by invalidateAll in the constructor, so the first pass runs as a full
     * rebind.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout actionContainer;
    public final ClickAdapter mCallback9;

    public ProductDetailBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ProductDetailBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives seven views from slots 5, 2, 4, 8, 3, 6 and 7, in that
        // positional order.
        super(bindingComponent, root, (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        this.title.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.discountText.setTag(null);
        this.sizeText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionContainer = (ConstraintLayout) bindings[1];
        this.actionContainer.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the first pass, which has bit 32 set, can attach it
        // to the action container.
        mCallback9 = new ClickAdapter(this, 1);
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
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(android.view.View callingView, int type) {
        HomeViewModel viewModel = this.viewModel;
        NavigationData item = this.item;

        // Without a view model the click is dropped, and the item is forwarded even if it is null.
        boolean viewModelNotNull = (viewModel) != (null);

        if (viewModelNotNull) {
            viewModel.onViewMoreClicked(item);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int bindingCallbackAdapterInfo) {
        // Nothing is observed, so only setters and invalidateAll schedule work.
        return false;
    }

    /**
     * Only bit 16 is set, and no group in executeBindings checks it, so a new item changes only
     * what the next click passes on.
     */
    @Override
    public final void setItem(NavigationData item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void setPrice(NewImagePlusTextData price) {
        this.price = price;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setFavorite(Boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock; setters running during this pass set new bits and
        // schedule another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewImagePlusTextData price = this.price;
        HomeViewModel viewModel = this.viewModel;
        java.lang.Boolean favorite = this.favorite;
        java.lang.Boolean loading = this.loading;

        // Mask 0x21 is bit 1 (price) plus bit 32 (full rebind). Every price-derived value below is
        // recomputed only then and is otherwise left at its default.
        long priceDirty = dirtyFlags & 0x21L;
        java.lang.String head;
        boolean descriptionVisible;
        float headSpacing;
        java.lang.String flag;
        float stockTextMarginTop;
        boolean flagVisible;
        boolean priceVisible;
        int flagColor;
        int priceColor;
        boolean headVisible;
        java.lang.String imageUrl;
        java.lang.String description;
        java.lang.String title;
        java.lang.String priceValue;
        if (priceDirty != 0L) {
            java.lang.Integer flagColorRes;
            java.lang.String priceSecond;
            java.lang.Integer priceColorRes;
            if (price != null) {
                imageUrl = price.getImageUrl();
                flagColorRes = price.getFlagColor();
                priceSecond = price.getPriceSecond();
                description = price.getDescription();
                priceColorRes = price.getPriceColor();
                title = price.getTitle();
                flag = price.getFlag();
                head = price.getHead();
                priceValue = price.getPrice();
            } else {
                priceValue = null;
                priceColorRes = null;
                title = null;
                flag = null;
                head = null;
                description = null;
                imageUrl = null;
                flagColorRes = null;
                priceSecond = null;
            }
            // safeUnbox unboxes a null color resource to 0, which ContextCompat then resolves for the text
            // colors.
            int flagColorId = ViewDataBinding.safeUnbox(flagColorRes);
            int priceColorId = ViewDataBinding.safeUnbox(priceColorRes);
            // A null string counts as non-empty here. With head null, headEmpty is false and
            // headVisible true, so sizeText is animated visible with cleared text; only an empty
            // string passes false to animateVisibility.
            boolean priceSecondEmpty = priceSecond != null ? priceSecond.isEmpty() : false;
            boolean descriptionEmpty = description != null ? description.isEmpty() : false;
            boolean flagEmpty = flag != null ? flag.isEmpty() : false;
            boolean headEmpty = head != null ? head.isEmpty() : false;
            boolean priceEmpty;
            if (priceValue != null) {
                priceEmpty = priceValue.isEmpty();
            } else {
                priceEmpty = false;
            }
            // Resolves the resource ids to color ints against the root's context; these colors
            // feed discountText, priceText and stockText.
            flagColor = ContextCompat.getColor(getRoot().getContext(), flagColorId);
            priceColor = ContextCompat.getColor(getRoot().getContext(), priceColorId);
            boolean hasPriceSecond = !priceSecondEmpty;
            descriptionVisible = !descriptionEmpty;
            flagVisible = !flagEmpty;
            headVisible = !headEmpty;
            priceVisible = !priceEmpty;
            if (priceDirty != 0L) {
                dirtyFlags |= hasPriceSecond ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= flagVisible ? 512L : 256L;
            }
            // read price.priceSecond.isEmpty() ? @dimen/no_spacer : @dimen/xxs_spacing
            Resources resources;
            int dimenId;
            // A non-empty priceSecond gives stockText a top margin of xxs_spacing, and an empty
            // one gives no_spacer; null counts as non-empty and also gives xxs_spacing.
            if (hasPriceSecond) {
                resources = stockText.getResources();
                dimenId = R.dimen.xxs_spacing;
            } else {
                resources = stockText.getResources();
                dimenId = R.dimen.no_spacer;
            }
            stockTextMarginTop = resources.getDimension(dimenId);
            // read price.flag.isEmpty() ? @dimen/no_space : @dimen/xxs_spacing
            if (flagVisible) {
                // A visible flag pushes sizeText down by xxs_spacing, and an empty flag removes
                // the gap with no_space.
                headSpacing = sizeText.getResources().getDimension(R.dimen.xxs_spacing);
            } else {
                headSpacing = sizeText.getResources().getDimension(R.dimen.no_space);
            }
        } else {
            // When both price and bit 32 are clean, these defaults are never applied, because
            // every view write that uses them is guarded by the same 0x21 mask.
            headSpacing = 0.0F;
            headVisible = false;
            priceColor = 0;
            flagColor = 0;
            head = null;
            flagVisible = false;
            title = null;
            description = null;
            flag = null;
            descriptionVisible = false;
            imageUrl = null;
            stockTextMarginTop = 0.0F;
            priceVisible = false;
            priceValue = null;
        }
        boolean viewModelHasFeatureFlag;
        // Mask 0x22 is bit 2 (view model) or bit 32. A null view model yields false, which turns
        // off font padding on the four texts below.
        if ((dirtyFlags & 0x22L) != 0L && viewModel != null) {
            // read viewModel.hasFeatureFlag
            viewModelHasFeatureFlag = viewModel.getHasFeatureFlag();
        } else {
            viewModelHasFeatureFlag = false;
        }
        boolean favoriteValue;
        // Mask 0x24 is favorite or full rebind. A null favorite unboxes to false and passes false
        // to animateVisibility for stockText.
        if ((dirtyFlags & 0x24L) != 0L) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(favorite)
            favoriteValue = ViewDataBinding.safeUnbox(favorite);
        } else {
            favoriteValue = false;
        }
        // Mask 0x28 is bit 8 (loading) or bit 32. Loading true removes the root padding with
        // no_space, while false or null applies m_spacing.
        long loadingDirty = dirtyFlags & 0x28L;
        float rootPadding;
        if (loadingDirty != 0L) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
            boolean loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                dirtyFlags |= loadingValue ? 128L : 64L;
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? @dimen/no_space : @dimen/m_spacing
            if (loadingValue) {
                rootPadding = mboundView0.getResources().getDimension(R.dimen.no_space);
            } else {
                rootPadding = mboundView0.getResources().getDimension(R.dimen.m_spacing);
            }
        } else {
            rootPadding = 0.0F;
        }
        // Applies every price-derived value: the title view shows the model's description, the
        // subtitle view shows its title, and stockText gets only a margin and the shared price
        // color here.
        if ((dirtyFlags & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.title, description);
            ViewExtensionsKt.animateVisibility(this.title, descriptionVisible, null, null);
            ViewExtensionsKt.loadImage(this.image, imageUrl, false, null, false, false, null, null);
            TextViewBindingAdapter.setText(this.subtitle, title);
            TextViewBindingAdapter.setText(this.discountText, flag);
            this.discountText.setTextColor(flagColor);
            ViewExtensionsKt.animateVisibility(this.discountText, flagVisible, null, null);
            ViewExtensionsKt.setMarginTop(this.sizeText, headSpacing);
            TextViewBindingAdapter.setText(this.sizeText, head);
            ViewExtensionsKt.animateVisibility(this.sizeText, headVisible, null, null);
            TextViewBindingAdapter.setText(this.priceText, priceValue);
            this.priceText.setTextColor(priceColor);
            ViewExtensionsKt.animateVisibility(this.priceText, priceVisible, null, null);
            ViewExtensionsKt.setMarginTop(this.stockText, stockTextMarginTop);
            this.stockText.setTextColor(priceColor);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            this.discountText.setIncludeFontPadding(viewModelHasFeatureFlag);
            this.sizeText.setIncludeFontPadding(viewModelHasFeatureFlag);
            this.priceText.setIncludeFontPadding(viewModelHasFeatureFlag);
            this.stockText.setIncludeFontPadding(viewModelHasFeatureFlag);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            ViewBindingAdapter.setPadding(this.mboundView0, rootPadding);
        }
        // Bit 32 alone, so the click listener is installed on full rebinds only.
        if ((0x20L & dirtyFlags) != 0L) {
            this.actionContainer.setOnClickListener(mCallback9);
        }
        // stockText visibility follows favorite alone, independently of the price values applied
        // above.
        if ((dirtyFlags & 0x24L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.stockText, favoriteValue, null, null);
        }
    }
}
