/*
 * Binds one product card. Three setters store a colour variant, a presenter and a quantity, and
 * each marks a dirtyFlags bit. executeBindings applies three independent groups keyed by masks
 * 0x9, 0xa and 0xc, with 0x8 as the invalidate-all bit shared by all three. Clicks on the card
 * root and on the favourite check box return through onItemClick as ids 1 and 2, which call the
 * presenter with the current colour variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.product.model.ProductFlag2;
import app.productlist.ProductItem2;
import productlist.BaseProductListPresenter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

import java.util.List;

public final class ProductItemBinding4 extends ProductCardBinding implements ClickAdapter.ClickListener {

    public final ConstraintLayout root;

    public final ClickAdapter favoriteClickListener;

    public final ClickAdapter rootClickListener;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll() sets it to the
     * invalidate-all bit 0x8.
     */
    public long dirtyFlags = -1;

    public ProductItemBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine views, no includes: index 0 is the root layout, and 1 to 8 go to ProductCardBinding
        // in the order its constructor takes them.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private ProductItemBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, root, (ChipImagesView) objs[4], (FavoriteCheckBox) objs[3], (FlagView) objs[8], (FlagView) objs[6], (PriceView) objs[7], (ImageView) objs[2], (TextView) objs[5], (TextView) objs[1]);

        // root is held by this class and receives rootClickListener in executeBindings.
        this.root = (ConstraintLayout) objs[0];
        chipImages.setTag(null);
        favoriteCheckBox.setTag(null);
        flagView.setTag(null);
        secondFlagView.setTag(null);
        this.root.setTag(null);
        priceView.setTag(null);
        imageView.setTag(null);
        nameView.setTag(null);
        codeView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // In onItemClick's switch, id 2 routes to toggleFavorite and id 1 to onItemClick.
        favoriteClickListener = new ClickAdapter(this, 2);
        rootClickListener = new ClickAdapter(this, 1);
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
            // Replaces pending bits with 8. All three masks in executeBindings include it, so
            // every group runs on the next pass.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setColorVariant(ProductItem2 colorVariant) {
        this.mColorVariant = colorVariant;
        synchronized (this) {
            // 0x1 together with 8 forms mask 0x9, which covers image, name, flags, chips,
            // favourite state and price colour.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setQuantity(Integer quantity) {
        this.mQuantity = quantity;
        synchronized (this) {
            // 0x4 feeds mask 0xc, which covers the quantity text only.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public final void setProduct(BaseProductListPresenter product) {
        this.mProduct = product;
        synchronized (this) {
            // 0x2 feeds mask 0xa, which covers the check box version flag and codeView's font
            // padding. The presenter used for clicks is read at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        // A null presenter makes clicks do nothing; a null colour variant is still passed on to
        // the presenter.
        switch (id) {
            case 1: {
                BaseProductListPresenter product = this.mProduct;
                ProductItem2 colorVariant = this.mColorVariant;
                boolean productNotNull = product != null;
                if (productNotNull) {
                    product.onItemClick(colorVariant);
                }
                break;
            }
            case 2: {
                BaseProductListPresenter product = this.mProduct;
                ProductItem2 colorVariant = this.mColorVariant;
                boolean productNotNull = product != null;
                if (productNotNull) {
                    product.toggleFavorite(colorVariant);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock as the read means a setter that runs during this pass
            // leaves its bit for the next one.
            this.dirtyFlags = 0;
        }

        ProductItem2 colorVariant = this.mColorVariant;
        boolean discounted = false;
        String colorVariantImageUrl = null;
        boolean colorVariantIsFavorite = false;
        List<String> colorVariantColorChip = null;
        String colorVariantName = null;
        List<ProductFlag2> colorVariantFlags = null;
        int colorVariantDiscountedPriceViewAndroidColorPrimaryBlackPriceViewAndroidColorPrimaryRed = 0;
        boolean product_isPersonalized = false;
        BaseProductListPresenter product = this.mProduct;
        boolean product_isFeatureEnabled = false;
        Integer quantity = this.mQuantity;
        String quantityStringValueOf = null;
        long dirtyFlags_0x9L = dirtyFlags & 0x9L;
        if (dirtyFlags_0x9L != 0) {
            // With a null colorVariant, every local keeps its default: null image, name, flags and
            // chips, not favourite and not discounted.
            if (colorVariant != null) {
                colorVariantImageUrl = colorVariant.getImageUrl();
                colorVariantFlags = colorVariant.getFlags();
                discounted = colorVariant.getDiscounted();
                colorVariantColorChip = colorVariant.getColorChip();
                colorVariantIsFavorite = colorVariant.isFavorite();
                colorVariantName = colorVariant.getName();
            }
            if (dirtyFlags_0x9L != 0) {
                if (discounted) {
                    // 0x20 and 0x10 are set on the local copy only, and no later test reads them.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: discounted true picks R.color.primary_red and false picks
            // R.color.primary_black; getColorFromResource resolves the id against priceView.
            colorVariantDiscountedPriceViewAndroidColorPrimaryBlackPriceViewAndroidColorPrimaryRed = ViewDataBinding.getColorFromResource(this.priceView, discounted ? R.color.primary_red : R.color.primary_black);
        }
        long dirtyFlags_0xaL = dirtyFlags & 0xaL;
        if (dirtyFlags_0xaL != 0) {
            // A null presenter leaves both feature flags false.
            if (product != null) {
                product_isFeatureEnabled = product.isApiV2();
                product_isPersonalized = product.isPersonalized();
            }
        }
        long dirtyFlags_0xcL = dirtyFlags & 0xcL;
        if (dirtyFlags_0xcL != 0) {
            // A null quantity unboxes to 0, so codeView shows "0"; a quantity of 3 shows "3".
            quantityStringValueOf = String.valueOf(ViewDataBinding.safeUnbox(quantity));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ChipImagesView.bindColorChips(this.chipImages, colorVariantColorChip);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, colorVariantIsFavorite);
            // The same flag list goes to both flag views, with TRUE for flagView and FALSE for
            // secondFlagView.
            FlagView.applyFlags(this.flagView, colorVariantFlags, Boolean.TRUE, null);
            FlagView.applyFlags(this.secondFlagView, colorVariantFlags, Boolean.FALSE, null);
            PriceView.applyPriceColor(this.priceView, colorVariantDiscountedPriceViewAndroidColorPrimaryBlackPriceViewAndroidColorPrimaryRed, null, null, null, null);
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.loadImage(this.imageView, colorVariantImageUrl, true, com.dorritor.ja.catalogue.ext.ImageType.THUMBNAIL, false, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, colorVariantName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are fixed objects, so they are set only on invalidate-all passes.
            this.favoriteCheckBox.setOnClickListener(this.favoriteClickListener);
            this.root.setOnClickListener(this.rootClickListener);
        }
        if (dirtyFlags_0xaL != 0) {
            FavoriteCheckBox.setBffVersion2(this.favoriteCheckBox, product_isFeatureEnabled);
            // isPersonalized toggles font padding on codeView, the same view that shows the
            // quantity text.
            this.codeView.setIncludeFontPadding(product_isPersonalized);
        }
        if (dirtyFlags_0xcL != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, quantityStringValueOf);
        }
    }
}
