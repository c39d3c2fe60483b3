/*
 * Binds a home row to its view tree. Each setter stores a value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits and pushes only the
 * affected values into the views. A MediaBannerData supplies most texts and colour resources,
 * separate strings supply the two images' URLs and descriptions, and selected decides whether
 * nameView is enabled. Taps come back through onItemClick, which reads viewModel and productImage
 * at tap time instead of binding them. invalidateAll, run by the constructor, forces the first
 * full bind and attaches the row listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public final class HomeItemBinding4 extends HomeItemBinding3 implements ClickAdapter.ClickListener {
    /**
     * Maps views that have an id but no binding expression to their slot in the array that
     * mapBindings fills; here only the container is mapped, at slot 10.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds one bit per value changed since the last executeBindings: bits 1 to 0x80 follow the
     * setters and 0x100 means everything. The constructor replaces the -1 start straight away by
     * calling invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mContainer;
    public final TextView mSubtitle;
    /**
     * Listener with id 2 for nameView. It stays attached, but nameView is clickable only while
     * selected is not true.
     */
    public final ClickAdapter mFavoriteListener;
    /**
     * Listener with id 1 for taps on the whole container. It is attached only when the 0x100 bit
     * is processed.
     */
    public final ClickAdapter mRowListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.dorritor.ja.catalogue.R.id.container, 10);
    }

    public HomeItemBinding4(View root, DataBindingComponent bindingComponent) {
        // Allocates 11 slots: indexes 0 to 9 for the views cast in the constructor and slot 10 for
        // the container id registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HomeItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions come from the layout's binding tags, so each cast must match the view
        // type at that position. A wrong index fails here with a ClassCastException.
        super(bindingComponent, root, (TextView) bindings[8], (TextView) bindings[9], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[7], (PriceView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4]);
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.favoriteImage.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mSubtitle = (TextView) bindings[3];
        this.mSubtitle.setTag(null);
        this.priceLabel.setTag(null);
        this.priceView.setTag(null);
        this.sizeView.setTag(null);
        this.colorView.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view, for instance
        // when a recycled row is rebound.
        root.setTag(R.id.dataBinding, this);
        // The id passed here is handed back to onItemClick, so it can tell the two listeners
        // apart.
        this.mFavoriteListener = new ClickAdapter(this, 2);
        this.mRowListener = new ClickAdapter(this, 1);
        // Sets the full-invalidation flag and schedules a pass, so the first bind fills every view
        // even if no setter has been called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of OR-ing them, because every mask tested in
            // executeBindings includes 0x100, so this bit alone redoes all views.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Both ids lead to the same call, onViewMoreClicked with the current productImage. Nothing
        // happens when no view model is set or for any other id.
        if (id != 1) {
            if (id == 2) {
                HomeViewModel viewModel = this.viewModel;
                NavigationData navigation = this.productImage;
                if (viewModel != null) {
                    viewModel.onViewMoreClicked(navigation);
                }
            }
        } else {
            HomeViewModel viewModel = this.viewModel;
            NavigationData navigation = this.productImage;
            if (viewModel != null) {
                viewModel.onViewMoreClicked(navigation);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void setNameText(String imageDescription) {
        this.nameText = imageDescription;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSubtitleText(String secondImageDescription) {
        this.subtitleText = secondImageDescription;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setProductImage(NavigationData navigation) {
        this.productImage = navigation;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean buttonDisabled) {
        this.selected = buttonDisabled;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void setBadge(MediaBannerData banner) {
        this.badge = banner;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setPriceText(String imageUrl) {
        this.priceText = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void setSizeText(String secondImageUrl) {
        this.sizeText = secondImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaBannerData banner = this.badge;
        String imageDescription = this.nameText;
        Boolean buttonDisabled = this.selected;
        String imageUrl = this.priceText;
        String secondImageDescription = this.subtitleText;
        String secondImageUrl = this.sizeText;
        // Mask 0x101 is set when the banner changed or everything was invalidated.
        long bannerDirty = dirtyFlags & 0x101L;
        String note;
        int priceColor;
        int subtitleColor;
        boolean subtitleVisible;
        boolean labelVisible;
        boolean hasNote;
        String title;
        boolean priceLabelVisible;
        String buttonText;
        String priceLabel;
        int labelColor;
        String label;
        String subtitle;
        int textColor;
        // When the banner is not dirty, the defaults below never reach the views, because the
        // banner's view updates check the same mask.
        if (bannerDirty != 0L) {
            Integer textColorRes;
            Integer labelColorRes;
            Integer priceColorRes;
            Integer subtitleColorRes;
            // A null banner makes every text null and every colour id 0, so each view keeps its
            // current colour and its text is cleared.
            if (banner != null) {
                textColorRes = banner.getTextColor();
                subtitle = banner.subtitle;
                labelColorRes = banner.labelColor;
                priceColorRes = banner.getPriceColor();
                priceLabel = banner.getPriceLabel();
                title = banner.getTitle();
                note = banner.note;
                subtitleColorRes = banner.subtitleColor;
                label = banner.label;
                buttonText = banner.buttonText;
            } else {
                buttonText = null;
                label = null;
                priceLabel = null;
                subtitle = null;
                labelColorRes = null;
                title = null;
                note = null;
                textColorRes = null;
                priceColorRes = null;
                subtitleColorRes = null;
            }
            // safeUnbox turns a null Integer into 0, which keeps the view's current colour.
            int textColorId = ViewDataBinding.safeUnbox(textColorRes);
            int labelColorId = ViewDataBinding.safeUnbox(labelColorRes);
            int priceColorId = ViewDataBinding.safeUnbox(priceColorRes);
            hasNote = note != null;
            int subtitleColorId = ViewDataBinding.safeUnbox(subtitleColorRes);
            // 0x400 marks a present note, 0x200 a missing one
            if (bannerDirty != 0L) {
                if (hasNote) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Only an empty string counts as empty. A null subtitle, price label or label still
            // yields visible, while the note follows its own rule below.
            boolean subtitleEmpty = subtitle != null ? subtitle.isEmpty() : false;
            boolean priceLabelEmpty = priceLabel != null ? priceLabel.isEmpty() : false;
            boolean labelEmpty;
            if (label != null) {
                labelEmpty = label.isEmpty();
            } else {
                labelEmpty = false;
            }
            // A zero id falls back to the colour the view already shows. For example, with no text
            // colour in the banner, sizeView keeps its own colour and colorView is given that same
            // colour.
            textColor = textColorId != 0 ? ContextCompat.getColor(getRoot().getContext(), textColorId) : this.sizeView.getCurrentTextColor();
            labelColor = labelColorId != 0 ? ContextCompat.getColor(getRoot().getContext(), labelColorId) : this.subtitleView.getCurrentTextColor();
            // priceColor also feeds priceView below, so the price label and the price share one
            // colour.
            priceColor = priceColorId != 0 ? ContextCompat.getColor(getRoot().getContext(), priceColorId) : this.priceLabel.getCurrentTextColor();
            subtitleColor = subtitleColorId != 0 ? ContextCompat.getColor(getRoot().getContext(), subtitleColorId) : this.mSubtitle.getCurrentTextColor();
            subtitleVisible = !subtitleEmpty;
            labelVisible = !labelEmpty;
            priceLabelVisible = !priceLabelEmpty;
        } else {
            priceColor = 0;
            labelColor = 0;
            subtitleVisible = false;
            subtitleColor = 0;
            labelVisible = false;
            textColor = 0;
            priceLabelVisible = false;
            hasNote = false;
            subtitle = null;
            buttonText = null;
            label = null;
            priceLabel = null;
            note = null;
            title = null;
        }
        long imageDescriptionDirty = dirtyFlags & 0x104L;
        long buttonDisabledDirty = dirtyFlags & 0x108L;
        boolean buttonEnabled;
        if (buttonDisabledDirty != 0L) {
            // Negates selected, with null counted as false: null gives true, FALSE gives true,
            // TRUE gives false.
            buttonEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(buttonDisabled));
        } else {
            buttonEnabled = false;
        }
        long imageUrlDirty = dirtyFlags & 0x110L;
        // A null URL counts as non-empty, so imageView stays visible; only "" hides it.
        boolean imageVisible = imageUrlDirty != 0L ? !(imageUrl != null ? imageUrl.isEmpty() : false) : false;
        long secondImageDescriptionDirty = dirtyFlags & 0x140L;
        long secondImageUrlDirty = dirtyFlags & 0x180L;
        boolean secondImageVisible = secondImageUrlDirty != 0L
                ? !(secondImageUrl != null ? secondImageUrl.isEmpty() : false) : false;
        // The note shows only when it is set and non-empty: null hides it, "" hides it, "Sale"
        // shows it.
        boolean noteVisible = (dirtyFlags & 0x400L) != 0L ? !(note != null ? note.isEmpty() : false) : false;
        long bannerBindDirty = dirtyFlags & 0x101L;
        // A second guard: without a banner pass or without a note, the note stays hidden.
        if (bannerBindDirty == 0L || !hasNote) {
            noteVisible = false;
        }
        if (buttonDisabledDirty != 0L) {
            this.nameView.setEnabled(buttonEnabled);
            // The third argument switches clickability only, so taps reach onItemClick with id 2
            // just while the view is enabled.
            ViewBindingAdapter.setOnClick(this.nameView, this.mFavoriteListener, buttonEnabled);
            ViewExtensionsKt.animateVisibility(this.nameView, buttonEnabled, null, null);
        }
        if (bannerBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameView, buttonText);
            // Each banner text is paired with its colour and an animated show or hide. Each call
            // touches a different view, so their order does not matter.
            TextViewBindingAdapter.setText(this.subtitleView, label);
            this.subtitleView.setTextColor(labelColor);
            ViewExtensionsKt.animateVisibility(this.subtitleView, labelVisible, null, null);
            TextViewBindingAdapter.setText(this.mSubtitle, subtitle);
            this.mSubtitle.setTextColor(subtitleColor);
            ViewExtensionsKt.animateVisibility(this.mSubtitle, subtitleVisible, null, null);
            TextViewBindingAdapter.setText(this.priceLabel, priceLabel);
            this.priceLabel.setTextColor(priceColor);
            ViewExtensionsKt.animateVisibility(this.priceLabel, priceLabelVisible, null, null);
            // Only the colour is passed to priceView; the remaining arguments are left null.
            PriceView.setPriceColor(this.priceView, priceColor, null, null, null, null);
            TextViewBindingAdapter.setText(this.sizeView, note);
            this.sizeView.setTextColor(textColor);
            ViewExtensionsKt.animateVisibility(this.sizeView, noteVisible, null, null);
            TextViewBindingAdapter.setText(this.colorView, title);
            this.colorView.setTextColor(textColor);
        }
        // The content description is updated only when its own string changed or on a full
        // invalidation.
        if (imageDescriptionDirty != 0L && android.os.Build.VERSION.SDK_INT >= 4) {
            this.imageView.setContentDescription(imageDescription);
        }
        if (imageUrlDirty != 0L) {
            // The image load and the visibility are updated together from the same URL.
            ViewExtensionsKt.loadImage(this.imageView, imageUrl, false, null, false, false, null, null);
            ViewExtensionsKt.animateVisibility(this.imageView, imageVisible, null, null);
        }
        if (secondImageDescriptionDirty != 0L && android.os.Build.VERSION.SDK_INT >= 4) {
            this.favoriteImage.setContentDescription(secondImageDescription);
        }
        if (secondImageUrlDirty != 0L) {
            ViewExtensionsKt.loadImage(this.favoriteImage, secondImageUrl, false, null, false, false, null, null);
            ViewExtensionsKt.animateVisibility(this.favoriteImage, secondImageVisible, null, null);
        }
        // Only invalidateAll sets 0x100, so the row listener is attached on the first pass and
        // after later full invalidations, not on each setter call.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.mContainer.setOnClickListener(this.mRowListener);
        }
    }
}
