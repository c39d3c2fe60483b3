/*
 * Binds a product tile (image, title, subtitle, price, badge, caption) to a category data object,
 * a view model and a selected flag, and sends clicks on the tile to the view model. Each setter
 * stores its value, sets one dirty bit and schedules a rebind. executeBindings then takes a
 * snapshot of the mask, clears it, and refreshes only the view groups whose bit, or the
 * all-bindings bit 0x10, is set. The item is never bound to a view; it is read only when the tile
 * is clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;
import app.cms.model.TileLayout;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeProductBindingImpl extends HomeItemBinding implements ClickAdapter.ClickListener {

    /**
     * Only the text info container is looked up by id (slot 8); slots 0 to 7 come from binding
     * tags in the layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.text_info_container, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
    // listeners
    public final ClickAdapter clickCallback;
    // property
    public long dirtyFlags = -1;

    public HomeProductBindingImpl(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private HomeProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each view's tag drops the layout binding tag that mapBindings used to find the
        // view.
        this.title.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.badge.setTag(null);
        this.caption.setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // listeners
        clickCallback = new ClickAdapter(this, 1);
        // Must follow creation of clickCallback, because the full bind attaches it to
        // clickableLayout.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough, because each mask tested in executeBindings
                // (0x11, 0x12, 0x18, 0x10) contains it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll until the next executeBindings clears the
            // mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@androidx.annotation.Nullable NavigationData Item) {
        // Bit 0x4 is in no mask read by executeBindings, so a new item takes effect only at the
        // next click.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setCategory(@androidx.annotation.Nullable NewImagePlusTextData Category) {
        this.category = Category;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void setSelected(@androidx.annotation.Nullable java.lang.Boolean Selected) {
        this.isSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewImagePlusTextData category = this.category;
        HomeViewModel viewModel = this.viewModel;
        java.lang.Boolean isSelected = this.isSelected;
        java.lang.String categoryTitle = null;
        java.lang.String categorySubtitle = null;
        java.lang.String categoryRegularPrice = null;
        java.lang.String categoryImageUrl = null;
        java.lang.String categoryCaption = null;
        java.lang.String categoryLabel = null;
        int priceTextColor = 0;
        int labelTextColor = 0;
        float rootDimen = 0f;
        boolean titleVisible = false;
        boolean priceVisible = false;
        boolean labelVisible = false;
        int labelVisibility = 0;
        boolean viewModelHasFeatureFlag = false;
        boolean isSelectedBooleanValue = false;

        // Category values are recomputed when the category changes or on a full bind; a null
        // category leaves every string null and both colors unset.
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.Integer categoryPriceColor = null;
            java.lang.Integer categoryLabelColor = null;
            TileLayout tileLayout = null;
            if (category != null) {
                categoryImageUrl = category.getImageUrl();
                categoryPriceColor = category.regularPriceColor;
                tileLayout = category.tileLayout;
                categoryTitle = category.getTitle();
                categoryCaption = category.caption;
                categoryLabelColor = category.labelColor;
                categorySubtitle = category.subtitle;
                categoryRegularPrice = category.regularPrice;
                categoryLabel = category.label;
            }
            // safeUnbox turns a null color into 0, which below selects the view's current text
            // color instead of a resource.
            int priceColorResId = ViewDataBinding.safeUnbox(categoryPriceColor);
            // A null tileLayout is unequal to SINGLE_MEDIA, so it counts as a spaced tile and gets
            // xs_spacing padding.
            int isSinglePictureViewInt = tileLayout == TileLayout.SINGLE_MEDIA ? 1 : 0;
            int labelColorResId = ViewDataBinding.safeUnbox(categoryLabelColor);
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= isSinglePictureViewInt != 0 ? 0x100L : 0x80L;
            }
            // Only an empty string hides a view. A null title gives isEmpty false, so the title
            // stays visible with null text: title "" makes titleVisible false, while title null
            // makes it true.
            boolean categoryTitleIsEmpty = (categoryTitle != null) ? categoryTitle.isEmpty() : false;
            boolean categoryPriceIsEmpty = (categoryRegularPrice != null) ? categoryRegularPrice.isEmpty() : false;
            boolean categoryLabelIsEmpty = (categoryLabel != null) ? categoryLabel.isEmpty() : false;
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= categoryLabelIsEmpty ? 0x40L : 0x20L;
            }
            // The color values are resolved from resources through d0. A null color keeps the
            // view's current text color.
            priceTextColor = priceColorResId != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), priceColorResId) : this.price.getCurrentTextColor();
            // a single media tile has no spacing around it
            rootDimen = this.rootLayout.getResources().getDimension(isSinglePictureViewInt != 0 ? com.dorritor.ja.catalogue.R.dimen.no_space : com.dorritor.ja.catalogue.R.dimen.xs_spacing);
            labelTextColor = labelColorResId != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), labelColorResId) : this.badge.getCurrentTextColor();
            titleVisible = !categoryTitleIsEmpty;
            priceVisible = !categoryPriceIsEmpty;
            // An empty label gives GONE here and false for the animation below; a null label gives
            // VISIBLE and true.
            labelVisibility = categoryLabelIsEmpty ? View.GONE : View.VISIBLE;
            labelVisible = !categoryLabelIsEmpty;
        }

        // Without a view model the flag stays false, so font padding is turned off on both price
        // and badge.
        if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
            viewModelHasFeatureFlag = viewModel.getHasFeatureFlag();
        }
        // A null isSelected unboxes to false, which hides the caption.
        if ((dirtyFlags & 0x18L) != 0) {
            isSelectedBooleanValue = ViewDataBinding.safeUnbox(isSelected);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, categoryTitle);
            ViewExtensionsKt.animateVisibility(this.title, titleVisible, null, null);
            ViewExtensionsKt.loadImage(this.image, categoryImageUrl, false, null, false, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, categorySubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, categoryRegularPrice);
            this.price.setTextColor(priceTextColor);
            ViewExtensionsKt.animateVisibility(this.price, priceVisible, null, null);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rootLayout, rootDimen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, categoryLabel);
            this.badge.setTextColor(labelTextColor);
            this.badge.setVisibility(labelVisibility);
            ViewExtensionsKt.animateVisibility(this.badge, labelVisible, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, categoryCaption);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.price.setIncludeFontPadding(viewModelHasFeatureFlag);
            this.badge.setIncludeFontPadding(viewModelHasFeatureFlag);
        }
        // Only the full-bind bit attaches the listener, so it is set after construction or
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickableLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.animateVisibility(this.caption, isSelectedBooleanValue, null, null);
        }
    }

    @Override
    public final void onItemClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        HomeViewModel viewModel = this.viewModel;
        NavigationData item = this.item;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is dropped; item may still be null and is passed on as is.
        if (viewModelJavaLangObjectNull) {
            viewModel.onViewMoreClicked(item);
        }
    }
    /* flag mapping
        0x1L: category
        0x2L: viewModel
        0x4L: item
        0x8L: isSelected
        0x10L: all bindings
    */
}
