/*
 * Binds one product list row. The product item and the presenter each set their own dirty bit, and
 * bit 4 forces a full rebind. executeBindings reads product fields only when the product or the
 * full bit changed. It derives rating visibility, the store-stock label and the price display from
 * product and presenter together. Two ClickAdapters route root and favorite check box taps through
 * onItemClick to the presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.product.model.ProductFlag2;
import app.productlist.ProductItem2;
import productlist.BaseProductListPresenter;
import app.settings.FeatureFlagsConfiguration;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.dorritor.ja.catalogue.view.widget.RatingView;

import java.util.List;

public final class ProductItemBinding9 extends ProductDetailBinding5 implements ClickAdapter.ClickListener {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final ConstraintLayout root;
    public final ClickAdapter checkboxClickListener;
    public final ClickAdapter rootClickListener;
    public long dirtyFlags = -1L;

    static {
        // Slots 12 to 15 hold layout views that have no binding tag.
        viewIndexes.put(R.id.product_content_container, 12);
        viewIndexes.put(R.id.guidelineLeft, 13);
        viewIndexes.put(R.id.guidelineRight, 14);
        viewIndexes.put(com.dorritor.ja.catalogue.R.id.barrier, 15);
    }

    public ProductItemBinding9(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Sixteen slots and no included layouts.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIndexes));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private ProductItemBinding9(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the superclass parameter at its position; a layout with other view
        // types in these slots throws ClassCastException here.
        super(bindingComponent, view, (ChipImagesView) bindings[3], (FavoriteCheckBox) bindings[2],
                (FlagView) bindings[9], (FlagView) bindings[7], (TextView) bindings[11], (PriceView) bindings[8],
                (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5],
                (RatingView) bindings[10]);
        this.chipImages.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.primaryFlag.setTag(null);
        this.secondaryFlag.setTag(null);
        // The root row is slot 0 and is kept in this class.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.brandView.setTag(null);
        this.priceView.setTag(null);
        this.sizeView.setTag(null);
        this.thumbnailView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.ratingView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 let onItemClick tell a check box tap from a row tap.
        this.checkboxClickListener = new ClickAdapter(this, 2);
        this.rootClickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 appears in the masks 5, 6 and 7, so every view is refreshed. It is also the
            // only bit that installs the click listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Id 1 (row) opens the item and id 2 (check box) toggles its favorite state. Any other id
        // is ignored, and nothing happens without a presenter. A null product is forwarded as is.
        if (id != 1) {
            if (id == 2) {
                BaseProductListPresenter productListViewModel = this.mFavoriteModel;
                ProductItem2 productItem2 = this.mProductModel;
                if (productListViewModel != null) {
                    productListViewModel.toggleFavorite(productItem2);
                }
            }
        } else {
            BaseProductListPresenter productListViewModel = this.mFavoriteModel;
            ProductItem2 productItem2 = this.mProductModel;
            if (productListViewModel != null) {
                productListViewModel.onItemClick(productItem2);
            }
        }
    }

    @Override
    public final void setProductModel(ProductItem2 productItem2) {
        this.mProductModel = productItem2;
        ProductItemBinding9 productItemBinding9 = this;
        synchronized (productItemBinding9) {
            // Bit 1 feeds the masks 5 and 7, which cover product views, brand label and price.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public final void setFavoriteModel(BaseProductListPresenter productListViewModel) {
        this.mFavoriteModel = productListViewModel;
        ProductItemBinding9 productItemBinding9 = this;
        synchronized (productItemBinding9) {
            // Bit 2 feeds the masks 6 and 7, which cover the API version flag, brand label and
            // price.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(160);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductItem2 productItem2 = this.mProductModel;
        BaseProductListPresenter productListViewModel = this.mFavoriteModel;
        float rateAverage = 0.0F;
        boolean isFavorite;
        boolean ratingVisible;
        List<ProductFlag2> flags;
        boolean priceFeatureEnabled;
        boolean storeStockOnly;
        boolean bffVersion2;
        String name;
        boolean discounted;
        String sizeRange;
        String rateCountText;
        String gender;
        List<String> colorChip;
        String imageUrl;
        // 7 means the product, the presenter or the full bit changed.
        if ((l & 7L) != 0L) {
            // 5 means the product or the full bit changed; only then are the row's product fields
            // read.
            long productDirty = l & 5L;
            if (productDirty != 0L) {
                int rateCount;
                if (productItem2 != null) {
                    rateCountText = productItem2.getRateCountText();
                    imageUrl = productItem2.getImageUrl();
                    rateAverage = productItem2.getRateAverage();
                    isFavorite = productItem2.isFavorite();
                    sizeRange = productItem2.getSizeRange();
                    colorChip = productItem2.getColorChip();
                    rateCount = productItem2.getRateCount();
                    name = productItem2.getName();
                    gender = productItem2.getGender();
                } else {
                    colorChip = null;
                    rateCount = 0;
                    name = null;
                    gender = null;
                    rateCountText = null;
                    isFavorite = false;
                    sizeRange = null;
                    imageUrl = null;
                }
                boolean noRatings;
                // A zero count hides the rating view. For example, 3 ratings gives ratingVisible
                // true.
                if (rateCount == 0) {
                    noRatings = true;
                } else {
                    noRatings = false;
                }
                if (productDirty != 0L) {
                    // Records which rating branch applied, as bit 64 or bit 32.
                    l |= noRatings ? 64L : 32L;
                }
                ratingVisible = !noRatings;
            } else {
                colorChip = null;
                ratingVisible = false;
                name = null;
                gender = null;
                rateCountText = null;
                isFavorite = false;
                sizeRange = null;
                imageUrl = null;
            }
            Boolean storeStockOnlyValue;
            // These fields are read on every mask-7 pass, even when only the presenter changed,
            // because the price binding at the end needs discounted and flags.
            if (productItem2 != null) {
                discounted = productItem2.getDiscounted();
                flags = productItem2.getFlags();
                storeStockOnlyValue = productItem2.getStoreStockOnly();
            } else {
                storeStockOnlyValue = null;
                discounted = false;
                flags = null;
            }
            // Without a presenter the discount feature counts as off.
            priceFeatureEnabled = productListViewModel != null
                    ? productListViewModel.getFeatureFlagsConfiguration().isPriceDiscountFlagEnabled() : false;
            // safeUnbox turns a null Boolean into false.
            storeStockOnly = ViewDataBinding.safeUnbox(storeStockOnlyValue);
            if ((l & 7L) != 0L) {
                // Bit 16 marks a store-stock-only item so the label check below runs; bit 8 marks
                // the other items.
                if (storeStockOnly) {
                    l |= 0x10L;
                } else {
                    l |= 8L;
                }
            }
            // isApiV2 is read only when mask 6 matches; otherwise the value is false.
            bffVersion2 = (l & 6L) != 0L && productListViewModel != null ? productListViewModel.isApiV2() : false;
        } else {
            rateAverage = 0.0F;
            bffVersion2 = false;
            storeStockOnly = false;
            ratingVisible = false;
            colorChip = null;
            sizeRange = null;
            name = null;
            priceFeatureEnabled = false;
            isFavorite = false;
            rateCountText = null;
            gender = null;
            flags = null;
            discounted = false;
            imageUrl = null;
        }
        boolean brandVisible;
        // The label flag comes from the presenter's feature configuration, and only for
        // store-stock-only items. A missing presenter or configuration leaves the label hidden.
        if ((l & 0x10L) != 0L) {
            FeatureFlagsConfiguration featureFlagsConfiguration;
            if (productListViewModel != null) {
                featureFlagsConfiguration = productListViewModel.getFeatureFlagsConfiguration();
            } else {
                featureFlagsConfiguration = null;
            }
            if (featureFlagsConfiguration != null) {
                brandVisible = featureFlagsConfiguration.isStoreStockLabelEnabled();
            } else {
                brandVisible = false;
            }
        } else {
            brandVisible = false;
        }
        long l2 = l & 7L;
        // Forces the label hidden unless the item is store-stock-only. For example, storeStockOnly
        // true with the label flag on gives visible; storeStockOnly false always gives hidden.
        if (l2 == 0L || !storeStockOnly) {
            brandVisible = false;
        }
        // The same flags list feeds both flag views, split by Boolean.TRUE for the primary view
        // and Boolean.FALSE for the secondary view.
        if ((l & 5L) != 0L) {
            ChipImagesView.bindColorChips(this.chipImages, colorChip);
            BindingAdapters.setChecked(this.favoriteCheckBox, isFavorite);
            FlagView.bindFlags(this.primaryFlag, flags, Boolean.TRUE, null);
            FlagView.bindFlags(this.secondaryFlag, flags, Boolean.FALSE, null);
            TextViewBindingAdapter.setText(this.sizeView, sizeRange);
            ViewExtensionsKt.loadImage(this.thumbnailView, imageUrl, true, ImageType.THUMBNAIL, false, false, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, name);
            TextViewBindingAdapter.setText(this.descriptionView, gender);
            RatingView.setRating(this.ratingView, rateAverage);
            RatingView.setCountText(this.ratingView, rateCountText);
            ViewExtensionsKt.animateVisibility(this.ratingView, ratingVisible, null, null);
        }
        // Listeners are set once, on a full rebind, and read the current models at tap time.
        if ((l & 4L) != 0L) {
            this.favoriteCheckBox.setOnClickListener(this.checkboxClickListener);
            this.root.setOnClickListener(this.rootClickListener);
        }
        if ((l & 6L) != 0L) {
            FavoriteCheckBox.setBffVersion2(this.favoriteCheckBox, bffVersion2);
        }
        // Runs on any mask-7 change because the price and label depend on both the product and the
        // presenter.
        if (l2 != 0L) {
            ViewExtensionsKt.animateVisibility(this.brandView, brandVisible, null, null);
            PriceView.bindPrice(this.priceView, null, priceFeatureEnabled, discounted, flags, null);
        }
    }
}
