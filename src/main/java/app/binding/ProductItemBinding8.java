/*
 * Binds a home-screen product card. A banner data object supplies the title, header, footer, price
 * and badge texts with optional colour resource ids. Two image strings fill the left and right
 * images, a loading flag toggles the title, and clicks on the root container pass the bound
 * navigation data to the home view model. Each setter stores a value, ORs in its own dirty bit and
 * requests a rebind. executeBindings snapshots the bits and updates only the views tied to set
 * bits; bit 0x100 comes from invalidateAll and is part of every mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;
import androidx.core.content.ContextCompat;
import app.catalogue.binding.ClickAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class ProductItemBinding8 extends HomeFragmentBinding
        implements ClickAdapter.ClickListener {
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.left_edge, 8);
        VIEW_IDS.put(R.id.right_edge, 9);
        VIEW_IDS.put(R.id.main_container, 10);
        VIEW_IDS.put(R.id.descriptionContainer, 11);
    }

    /**
     * Root of the layout, taken from slot 0; the ConstraintLayout in slot 10 goes to the
     * superclass instead.
     */
    public final ConstraintLayout container;

    public final TextView priceText;

    public final ClickAdapter clickListener;

    public long dirtyFlags = -1;

    public ProductItemBinding8(View view, DataBindingComponent bindingComponent) {
        // Slots 0 to 7 are tagged views and slots 8 to 11 are the VIEW_IDS entries; slot 10 is the
        // only id-only view the constructor uses.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_IDS));
    }

    private ProductItemBinding8(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[7],
                (TextView) bindings[4], (TextView) bindings[6],
                (ImageView) bindings[1], (ImageView) bindings[2],
                (ConstraintLayout) bindings[10], (TextView) bindings[5]);
        this.titleView.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.badgeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaBannerData uiState = this.uiState;
        String thirdLabel = this.thirdLabel;
        Boolean isLoading = this.isLoading;
        String firstLabel = this.firstLabel;
        String fourthLabel = this.fourthLabel;
        String secondLabel = this.secondLabel;
        // 0x101 is uiState's bit plus the full-rebind bit; every text, colour and visibility value
        // below depends on this one check.
        long uiStateDirty = dirtyFlags & 0x101L;
        String footerLabel;
        String priceLabel;
        int footerColor;
        int headerColor;
        int priceColor;
        int footerVisibility;
        boolean priceVisible;
        String badgeLabel;
        boolean headerVisible;
        String headerLabel;
        String titleLabel;
        if (uiStateDirty != 0L) {
            Integer footerColorRes;
            Integer headerColorRes;
            Integer priceColorRes;
            // A null uiState clears every label and colour id, so the text views end up empty.
            if (uiState != null) {
                footerColorRes = uiState.footerTextColor;
                footerLabel = uiState.footerText;
                priceLabel = uiState.priceText;
                headerColorRes = uiState.headerTextColor;
                badgeLabel = uiState.badgeText;
                priceColorRes = uiState.priceTextColor;
                headerLabel = uiState.headerText;
                titleLabel = uiState.titleText;
            } else {
                titleLabel = null;
                priceColorRes = null;
                headerLabel = null;
                headerColorRes = null;
                badgeLabel = null;
                footerColorRes = null;
                footerLabel = null;
                priceLabel = null;
            }
            // safeUnbox turns a null color id into 0, which keeps the view's current colour.
            int footerColorId = ViewDataBinding.safeUnbox(footerColorRes);
            int headerColorId = ViewDataBinding.safeUnbox(headerColorRes);
            int priceColorId = ViewDataBinding.safeUnbox(priceColorRes);
            boolean footerEmpty;
            // A null footer counts as not empty and stays visible; only an empty string hides it.
            if (footerLabel != null) {
                footerEmpty = footerLabel.isEmpty();
            } else {
                footerEmpty = false;
            }
            if (uiStateDirty != 0L) {
                dirtyFlags |= footerEmpty ? 1024L : 512L;
            }
            boolean priceEmpty = priceLabel != null ? priceLabel.isEmpty() : false;
            boolean headerEmpty;
            if (headerLabel != null) {
                headerEmpty = headerLabel.isEmpty();
            } else {
                headerEmpty = false;
            }
            footerColor = footerColorId != 0 ? ContextCompat.getColor(getRoot().getContext(), footerColorId) : this.footerView.getCurrentTextColor();
            headerColor = headerColorId != 0 ? ContextCompat.getColor(getRoot().getContext(), headerColorId) : this.headerView.getCurrentTextColor();
            priceColor = priceColorId != 0 ? ContextCompat.getColor(getRoot().getContext(), priceColorId) : this.priceText.getCurrentTextColor();
            // 4 is View.INVISIBLE, which keeps the footer's space, and 0 is View.VISIBLE; the
            // header and price use animated boolean visibility instead. Example: footerText ""
            // gives footerEmpty true and visibility 4, while null gives 0.
            footerVisibility = footerEmpty ? 4 : 0;
            priceVisible = !priceEmpty;
            headerVisible = !headerEmpty;
        } else {
            footerColor = 0;
            priceColor = 0;
            titleLabel = null;
            headerLabel = null;
            priceVisible = false;
            headerColor = 0;
            headerVisible = false;
            footerVisibility = 0;
            footerLabel = null;
            priceLabel = null;
            badgeLabel = null;
        }
        long firstLabelDirty = dirtyFlags & 0x104L;
        long loadingDirty = dirtyFlags & 0x108L;
        // A null isLoading unboxes to false, so the title is shown; only an explicit true hides
        // it.
        boolean titleVisible = loadingDirty != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isLoading))) : false;
        long titleDirty = dirtyFlags & 0x110L;
        // The left image is hidden only for an empty source string; a null source keeps it
        // visible.
        boolean leftImageVisible = titleDirty != 0L ? !(firstLabel != null ? firstLabel.isEmpty() : false) : false;
        long secondLabelDirty = dirtyFlags & 0x140L;
        long descriptionDirty = dirtyFlags & 0x180L;
        boolean rightImageVisible = descriptionDirty != 0L ? !(secondLabel != null ? secondLabel.isEmpty() : false) : false;
        // Example: after setUiState alone the flags are 0x1, and 0x1 & 0x101 is non-zero, so all
        // five text views are rewritten, while image masks such as 0x110 give 0 and skip the
        // images.
        if ((dirtyFlags & 0x101L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleLabel);
            TextViewBindingAdapter.setText(this.headerView, headerLabel);
            this.headerView.setTextColor(headerColor);
            ViewExtensionsKt.animateVisibility(this.headerView, headerVisible, null, null);
            TextViewBindingAdapter.setText(this.footerView, footerLabel);
            this.footerView.setTextColor(footerColor);
            this.footerView.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            this.priceText.setTextColor(priceColor);
            ViewExtensionsKt.animateVisibility(this.priceText, priceVisible, null, null);
            TextViewBindingAdapter.setText(this.badgeText, badgeLabel);
            // The badge shares the footer's resolved colour.
            this.badgeText.setTextColor(footerColor);
        }
        if (loadingDirty != 0L) {
            ViewExtensionsKt.animateVisibility(this.titleView, titleVisible, null, null);
        }
        // Content descriptions come from thirdLabel and fourthLabel, which setFirstLabel and
        // setSecondLabel set under bits 0x4 and 0x40.
        if (firstLabelDirty != 0L && android.os.Build.VERSION.SDK_INT >= 4) {
            this.leftImage.setContentDescription(thirdLabel);
        }
        // firstLabel, set by setTitle under bit 0x10, is the left image source; secondLabel, set
        // by setDescription under 0x80, feeds the right image.
        if (titleDirty != 0L) {
            ViewExtensionsKt.loadImage(this.leftImage, firstLabel, false, null, false, false, null, null);
            ViewExtensionsKt.animateVisibility(this.leftImage, leftImageVisible, null, null);
        }
        if (secondLabelDirty != 0L && android.os.Build.VERSION.SDK_INT >= 4) {
            this.rightImage.setContentDescription(fourthLabel);
        }
        if (descriptionDirty != 0L) {
            ViewExtensionsKt.loadImage(this.rightImage, secondLabel, false, null, false, false, null, null);
            ViewExtensionsKt.animateVisibility(this.rightImage, rightImageVisible, null, null);
        }
        // The listener is attached only on a full rebind; viewModel and navigator changes need no
        // rebind because onItemClick reads them at click time.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 replaces any pending bits, but since every mask includes 0x100 no view
            // update is lost.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object data, int state) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        HomeViewModel viewModel = this.viewModel;
        NavigationData navigator = this.navigator;

        // The click is ignored without a view model; navigator may still be null and is passed
        // through unchanged.
        if ((viewModel != null ? 1 : 0) != 0) {


            viewModel.onViewMoreClicked(navigator);
        }
    }

    @Override
    public void setFirstLabel(String firstLabel) {
        // Stored into thirdLabel, the left image's content description, under bit 0x4.
        this.thirdLabel = firstLabel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setSecondLabel(String secondLabel) {
        // Stored into fourthLabel, the right image's content description, under bit 0x40.
        this.fourthLabel = secondLabel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setNavigator(NavigationData navigator) {
        this.navigator = navigator;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setLoading(Boolean loading) {
        this.isLoading = loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }
    @Override
    public void setUiState(MediaBannerData uiState) {
        // Bit 0x1 alone triggers the whole text block, including colour resolution, on the next
        // rebind.
        this.uiState = uiState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.firstLabel = title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
    @Override
    public void setDescription(String description) {
        this.secondLabel = description;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }
    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // Bit 0x2 drives no view update; it only keeps the binding pending until the next rebind.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

}
