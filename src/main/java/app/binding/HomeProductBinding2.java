/*
 * Binds a home product card. A MediaBannerData supplies the texts and color resource ids for five
 * text views and the price view, four plain strings supply two image URLs and their content
 * descriptions, and a Boolean sale flag hides the button label. Each setter stores its value, ORs
 * in its own dirty bit, notifies listeners and requests a rebind. executeBindings then takes and
 * clears dirtyFlags and updates only the view groups whose bit, or the full-rebind bit 256, is
 * set. A tap on the root layout goes through ClickAdapter to the HomeViewModel together with the
 * current product. The field each setter writes does not match the setter's name.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.view.widget.PriceView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import app.catalogue.binding.ClickAdapter;
import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;

public final class HomeProductBinding2 extends HomeProductBinding implements ClickAdapter.ClickListener {
    /**
     * Slots 9 to 11 (left_edge, right_edge, main_container) have no expressions and are found by
     * id only.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bits are: 1 image, 2 viewModel, 4 title, 8 isSale, 16 price, 32 product, 64 subtitle,
     * 128 badge, and 256 for the full rebind set by invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final ClickAdapter clickListener;

    static {
        sViewsWithIds.put(R.id.left_edge, 9);
        sViewsWithIds.put(R.id.right_edge, 10);
        sViewsWithIds.put(R.id.main_container, 11);
    }

    public HomeProductBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private HomeProductBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 (the root layout) and slot 3 (nameText) are not passed to the superclass, so this
        // class keeps them in its own fields below.
        super(bindingComponent, root, ((TextView) bindings[8]), ((TextView) bindings[4]), ((ImageView) bindings[1]), ((ImageView) bindings[2]), ((ConstraintLayout) bindings[11]), ((TextView) bindings[7]), ((PriceView) bindings[6]), ((TextView) bindings[5]));
        TextView titleView = (TextView) bindings[8];
        TextView subtitleView = (TextView) bindings[4];
        Guideline leftEdge = (Guideline) bindings[9];
        ImageView imageView = (ImageView) bindings[1];
        ImageView secondImageView = (ImageView) bindings[2];
        ConstraintLayout mainContainer = (ConstraintLayout) bindings[11];
        TextView labelView = (TextView) bindings[7];
        PriceView priceView = (PriceView) bindings[6];
        TextView badgeView = (TextView) bindings[5];
        Guideline rightEdge = (Guideline) bindings[10];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.secondImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.labelView.setTag(null);
        this.priceView.setTag(null);
        this.badgeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // There is only one click id, and onItemClick ignores it.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i) {
        // The product and view model are read at click time, so later setProduct or setViewModel
        // calls take effect without reinstalling the listener. A null view model drops the click,
        // while a null product is passed on as is.
        NavigationData navigationData = this.product;
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null) {
            homeViewModel.onViewMoreClicked(navigationData);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String titleText) {
        // setTitle writes priceText, which executeBindings uses as the first image's content
        // description (bit 4).
        this.priceText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitleText) {
        // setSubtitle writes subtitleText, which becomes the second image's content description
        // (bit 64).
        this.subtitleText = subtitleText;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setProduct(NavigationData product) {
        this.product = product;
        synchronized (this) {
            // Bit 32 is checked by no view group in executeBindings, because the product is only
            // read on click.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setIsSale(Boolean isSale) {
        this.isSale = isSale;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void setImage(MediaBannerData image) {
        this.image = image;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setPrice(String titleText) {
        // setPrice writes titleText, which executeBindings uses as the first image's URL (bit 16).
        this.titleText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void setBadge(String subtitleText) {
        // setBadge stores into badgeText, which executeBindings uses as the second image URL.
        this.badgeText = subtitleText;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is likewise checked by no view group, because the view model is read only in
            // onItemClick.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaBannerData mediaBannerData = this.image;
        String imageDescription = this.priceText;
        Boolean sale = this.isSale;
        String imageUrl = this.titleText;
        String secondImageDescription = this.subtitleText;
        String secondImageUrl = this.badgeText;
        // bit 0x100 is set by invalidateAll(), so every group below also runs on a full rebind
        long bannerFlags = flags & 0x101L;
        int copyrightColor;
        int priceColor;
        int modelNameColor;
        boolean modelNameVisible;
        boolean priceLabelVisible;
        String copyrightText;
        int textColor;
        String buttonLabel;
        String productName;
        boolean copyrightVisible;
        String modelName;
        String priceLabel;
        // With a null banner every text stays null and every color id becomes 0 after safeUnbox.
        if (bannerFlags != 0L) {
            Integer textColorRes;
            Integer copyrightColorRes;
            Integer priceColorRes;
            Integer modelNameColorRes;
            if (mediaBannerData != null) {
                textColorRes = mediaBannerData.getTextColor();
                modelName = mediaBannerData.getModelName();
                copyrightColorRes = mediaBannerData.getCopyrightTextColor();
                priceColorRes = mediaBannerData.getPriceColor();
                priceLabel = mediaBannerData.getPriceLabel();
                productName = mediaBannerData.getProductName();
                modelNameColorRes = mediaBannerData.getModelNameColor();
                copyrightText = mediaBannerData.getCopyrightText();
                buttonLabel = mediaBannerData.getButtonLabel();
            } else {
                buttonLabel = null;
                copyrightText = null;
                productName = null;
                copyrightColorRes = null;
                textColorRes = null;
                modelName = null;
                priceColorRes = null;
                priceLabel = null;
                modelNameColorRes = null;
            }
            int textColorId = ViewDataBinding.safeUnbox(textColorRes);
            int copyrightColorId = ViewDataBinding.safeUnbox(copyrightColorRes);
            int priceColorId = ViewDataBinding.safeUnbox(priceColorRes);
            int modelNameColorId = ViewDataBinding.safeUnbox(modelNameColorRes);
            boolean modelNameEmpty = modelName != null ? modelName.isEmpty() : false;
            boolean priceLabelEmpty = priceLabel != null ? priceLabel.isEmpty() : false;
            boolean copyrightEmpty;
            if (copyrightText != null) {
                copyrightEmpty = copyrightText.isEmpty();
            } else {
                copyrightEmpty = false;
            }
            // All four color ids are resolved against the root view's context whenever bit 1 or
            // bit 256 is set.
            textColor = ContextCompat.getColor(getRoot().getContext(), textColorId);
            copyrightColor = ContextCompat.getColor(getRoot().getContext(), copyrightColorId);
            priceColor = ContextCompat.getColor(getRoot().getContext(), priceColorId);
            modelNameColor = ContextCompat.getColor(getRoot().getContext(), modelNameColorId);
            modelNameVisible = !modelNameEmpty;
            priceLabelVisible = !priceLabelEmpty;
            copyrightVisible = !copyrightEmpty;
        } else {
            modelNameColor = 0;
            buttonLabel = null;
            copyrightVisible = false;
            copyrightText = null;
            copyrightColor = 0;
            priceColor = 0;
            priceLabel = null;
            modelNameVisible = false;
            modelName = null;
            textColor = 0;
            productName = null;
            priceLabelVisible = false;
        }
        long descriptionFlags = flags & 0x104L;
        long saleFlags = flags & 0x108L;
        // The button label is visible only when isSale is not true. A null value unboxes to false,
        // so null or false shows the label and true hides it.
        boolean buttonLabelVisible = saleFlags != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(sale))) : false;
        long imageUrlFlags = flags & 0x110L;
        // The first image hides only for a zero-length URL, while a null URL leaves it visible.
        boolean imageVisible = imageUrlFlags != 0L ? !(imageUrl != null ? imageUrl.isEmpty() : false) : false;
        long secondDescriptionFlags = flags & 0x140L;
        long secondImageUrlFlags = flags & 0x180L;
        boolean secondImageVisible = secondImageUrlFlags != 0L ? !(secondImageUrl != null ? secondImageUrl.isEmpty() : false) : false;
        if (bannerFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, buttonLabel);
            TextViewBindingAdapter.setText(this.subtitleView, copyrightText);
            this.subtitleView.setTextColor(copyrightColor);
            ViewExtensionsKt.animateVisibility(this.subtitleView, copyrightVisible, null, null);
            TextViewBindingAdapter.setText(this.nameText, modelName);
            this.nameText.setTextColor(modelNameColor);
            ViewExtensionsKt.animateVisibility(this.nameText, modelNameVisible, null, null);
            TextViewBindingAdapter.setText(this.labelView, priceLabel);
            this.labelView.setTextColor(priceColor);
            ViewExtensionsKt.animateVisibility(this.labelView, priceLabelVisible, null, null);
            // The price view takes the same color as the price label.
            PriceView.applyPriceColor(this.priceView, priceColor, null, null, null, null);
            TextViewBindingAdapter.setText(this.badgeView, productName);
            this.badgeView.setTextColor(textColor);
        }
        if (saleFlags != 0L) {
            // The title view gets its text from the banner but its visibility from the sale flag,
            // so each is updated under its own bit.
            ViewExtensionsKt.animateVisibility(this.titleView, buttonLabelVisible, null, null);
        }
        // The content description comes from setTitle's value and is applied when bit 4 or bit 256
        // is set.
        if (descriptionFlags != 0L && android.os.Build.VERSION.SDK_INT >= 4) {
            this.imageView.setContentDescription(imageDescription);
        }
        if (imageUrlFlags != 0L) {
            // The URL from setPrice is loaded into the first image before its visibility is
            // animated.
            ViewExtensionsKt.loadImage(this.imageView, imageUrl, false, null, false, false, null, null);
            ViewExtensionsKt.animateVisibility(this.imageView, imageVisible, null, null);
        }
        if (secondDescriptionFlags != 0L && android.os.Build.VERSION.SDK_INT >= 4) {
            this.secondImageView.setContentDescription(secondImageDescription);
        }
        if (secondImageUrlFlags != 0L) {
            // The second image follows the same pattern, using badgeText as its URL and the same
            // null and empty rule.
            ViewExtensionsKt.loadImage(this.secondImageView, secondImageUrl, false, null, false, false, null, null);
            ViewExtensionsKt.animateVisibility(this.secondImageView, secondImageVisible, null, null);
        }
        // The listener is installed only on a full rebind, and later changes to the view model or
        // product are picked up when a click happens.
        if ((flags & 256) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
