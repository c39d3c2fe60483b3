/*
 * Binds a home list item. Eight setters store strings, a selection flag, a NavigationData, a
 * MediaBannerData and a HomeViewModel into fields inherited from HomeBinding2, and each sets its
 * own dirtyFlags bit. executeBindings then pushes onto the mapped views only the groups whose bits
 * are set. Bit 0x100 is the invalidate-all bit, and every mask tested in executeBindings includes
 * it, so the first pass after construction applies everything. Clicks on the root and on
 * actionView come back through onItemClick as ids 1 and 2, and both forward mIcon to the view
 * model's onViewMoreClicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeItemBinding2 extends HomeBinding2 implements ClickAdapter.ClickListener {

    public final ConstraintLayout root;

    public final TextView badge;

    public final ClickAdapter firstClickListener;

    public final ClickAdapter secondClickListener;

    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll() sets it
     * to 0x100.
     */
    public long dirtyFlags = -1;

    public HomeItemBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns 9 views with no included layouts. Index 0 is the ConstraintLayout
        // root, and the other eight go to the superclass or to badge.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private HomeItemBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, root, (TextView) objs[7], (TextView) objs[4], (TextView) objs[8], (TextView) objs[6], (ImageView) objs[1], (ImageView) objs[2], (TextView) objs[5]);

        this.actionView.setTag(null);
        this.badgeView.setTag(null);
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        // root and badge are fields of this class and are read straight from the array, not
        // through the superclass constructor.
        this.root = (ConstraintLayout) objs[0];
        this.root.setTag(null);
        this.badge = (TextView) objs[3];
        this.badge.setTag(null);
        this.descriptionView.setTag(null);

        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);

        // Ids 1 and 2 are what onItemClick switches on: root uses 1 and actionView uses 2, as
        // wired in executeBindings.
        firstClickListener = new ClickAdapter(this, 1);
        secondClickListener = new ClickAdapter(this, 2);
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
            // Assigns rather than ORs, so pending variable bits are replaced. 0x100 alone still
            // satisfies every mask in executeBindings, so all groups rebind.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Both cases do the same thing. The view model and mIcon are read at click time, so
        // setViewModel and setIcon take effect without a rebind. Nothing happens while mViewModel
        // is null, and a null mIcon is passed on as is.
        switch (id) {
            case 1: {
                HomeViewModel viewModel = this.mViewModel;
                NavigationData navigationData = this.mIcon;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onViewMoreClicked(navigationData);
                }
                break;
            }
            case 2: {
                HomeViewModel viewModel = this.mViewModel;
                NavigationData navigationData = this.mIcon;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onViewMoreClicked(navigationData);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        // The field each setter fills differs from the setter's name: setTitle fills mDescription,
        // setSubtitle fills mLabel, setDescription fills mTitle and setLabel fills mSubtitle.
        // executeBindings reads by field, so each field must stay paired with its bit.
        this.mDescription = title;
        synchronized (this) {
            // Bit 0x4 is tested only through mask 0x104, which sets the icon's content
            // description.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mLabel = subtitle;
        synchronized (this) {
            // 0x40 feeds mask 0x140, which sets imageView's content description.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setIcon(NavigationData icon) {
        this.mIcon = icon;
        synchronized (this) {
            // 0x20 is in no mask tested by executeBindings; only onItemClick reads mIcon.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            // 0x8 drives actionView's enabled, visibility and click state through mask 0x108.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void setBadge(MediaBannerData badgeModel) {
        this.mBadgeModel = badgeModel;
        synchronized (this) {
            // 0x1 drives the whole badge block through mask 0x101.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        this.mTitle = description;
        synchronized (this) {
            // 0x10 drives iconView's image and visibility through mask 0x110.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.mSubtitle = label;
        synchronized (this) {
            // 0x80 drives imageView's image and visibility through mask 0x180.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 is not tested in executeBindings; the view model is used only at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing inside one lock keeps any bit a setter sets during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MediaBannerData badgeModel = this.mBadgeModel;
        String mDescriptionText = this.mDescription;
        Boolean mIsSelected = this.mIsSelected;
        String mTitleText = this.mTitle;
        String mLabelText = this.mLabel;
        String mSubtitleText = this.mSubtitle;
        boolean badgeModelImageVisible;
        int badgeModelCopyrightTextColorValue;
        String badgeModelImage;
        String badgeModelText;
        String badgeModelCopyrightText;
        int badgeModelTextColorValue;
        String badgeModelSubtitleImage;
        boolean badgeModelTextVisible;
        String badgeModelCopyright;
        boolean badgeModelCopyrightTextVisible;
        String badgeModelSubtitle;
        int badgeModelSubtitleTextColorValue;
        // Badge group: runs when 0x1 or the invalidate-all bit is set. A null badgeModel makes
        // every text null and every colour id 0.
        if ((dirtyFlags & 0x101L) != 0) {
            Integer badgeModelTextColor;
            Integer badgeModelCopyrightTextColor;
            Integer badgeModelSubtitleTextColor;
            if (badgeModel != null) {
                badgeModelText = badgeModel.text;
                badgeModelTextColor = badgeModel.getTextColor();
                badgeModelCopyright = badgeModel.copyright;
                badgeModelImage = badgeModel.image;
                badgeModelCopyrightTextColor = badgeModel.getCopyrightTextColor();
                badgeModelSubtitle = badgeModel.subtitle;
                badgeModelSubtitleTextColor = badgeModel.subtitleTextColor;
                badgeModelCopyrightText = badgeModel.getCopyrightText();
                badgeModelSubtitleImage = badgeModel.subtitleImage;
            } else {
                badgeModelSubtitleImage = null;
                badgeModelCopyrightText = null;
                badgeModelSubtitleTextColor = null;
                badgeModelText = null;
                badgeModelImage = null;
                badgeModelCopyrightTextColor = null;
                badgeModelTextColor = null;
                badgeModelCopyright = null;
                badgeModelSubtitle = null;
            }
            // A null string counts as not empty, so a null text still leaves badgeView visible and
            // only "" hides it. Example: text null gives badgeModelTextEmpty false and
            // badgeModelTextVisible true.
            boolean badgeModelTextEmpty = badgeModelText != null ? badgeModelText.isEmpty() : false;
            // A null colour Integer unboxes to 0, which keeps the view's current colour instead of
            // going to getColor.
            int badgeModelTextColorRes = ViewDataBinding.safeUnbox(badgeModelTextColor);
            int badgeModelCopyrightTextColorRes = ViewDataBinding.safeUnbox(badgeModelCopyrightTextColor);
            int badgeModelSubtitleTextColorRes = ViewDataBinding.safeUnbox(badgeModelSubtitleTextColor);
            boolean badgeModelImageEmpty = badgeModelImage != null ? badgeModelImage.isEmpty() : false;
            boolean badgeModelCopyrightTextEmpty = badgeModelCopyrightText != null ? badgeModelCopyrightText.isEmpty() : false;
            badgeModelTextVisible = !badgeModelTextEmpty;
            // A non-zero colour id is resolved with ContextCompat.getColor against the root's
            // context. An id of 0 reuses the view's current colour. This one text colour is later
            // applied to badgeView, titleView and descriptionView alike.
            badgeModelTextColorValue = badgeModelTextColorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), badgeModelTextColorRes) : this.badgeView.getCurrentTextColor();
            badgeModelCopyrightTextColorValue = badgeModelCopyrightTextColorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), badgeModelCopyrightTextColorRes) : this.labelView.getCurrentTextColor();
            badgeModelSubtitleTextColorValue = badgeModelSubtitleTextColorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), badgeModelSubtitleTextColorRes) : this.badge.getCurrentTextColor();
            badgeModelImageVisible = !badgeModelImageEmpty;
            badgeModelCopyrightTextVisible = !badgeModelCopyrightTextEmpty;
        } else {
            badgeModelSubtitleImage = null;
            badgeModelTextColorValue = 0;
            badgeModelCopyrightText = null;
            badgeModelTextVisible = false;
            badgeModelSubtitleTextColorValue = 0;
            badgeModelText = null;
            badgeModelImage = null;
            badgeModelCopyrightTextColorValue = 0;
            badgeModelCopyrightTextVisible = false;
            badgeModelCopyright = null;
            badgeModelSubtitle = null;
            badgeModelImageVisible = false;
        }
        long dirtyFlags_0x108L = dirtyFlags & 0x108L;
        int mIsSelectedVisibility;
        boolean mIsSelectedBooleanFalse;
        if (dirtyFlags_0x108L != 0) {
            boolean mIsSelectedBoolean = ViewDataBinding.safeUnbox(mIsSelected);
            if (dirtyFlags_0x108L != 0) {
                if (mIsSelectedBoolean) {
                    // These bits land only in the local copy, and no later mask includes 0x200 or
                    // 0x400, so the following 0x108 test gives the same result.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // 4 is View.INVISIBLE, 0 is View.VISIBLE
            mIsSelectedVisibility = mIsSelectedBoolean ? 4 : 0;
            // Example: mIsSelected TRUE gives visibility 4, enabled false and click disabled. A
            // null value unboxes to false and gives a visible, enabled, clickable actionView.
            mIsSelectedBooleanFalse = ViewDataBinding.safeUnbox(!mIsSelectedBoolean);
        } else {
            mIsSelectedVisibility = 0;
            mIsSelectedBooleanFalse = false;
        }
        long dirtyFlags_0x110L = dirtyFlags & 0x110L;
        // iconView visibility follows the same rule: a null or non-empty mTitle shows it, and ""
        // hides it.
        boolean mTitleTextExists = dirtyFlags_0x110L != 0 ? !(mTitleText != null ? mTitleText.isEmpty() : false) : false;
        long dirtyFlags_0x140L = dirtyFlags & 0x140L;
        long dirtyFlags_0x180L = dirtyFlags & 0x180L;
        boolean mSubtitleTextExists = dirtyFlags_0x180L != 0 ? !(mSubtitleText != null ? mSubtitleText.isEmpty() : false) : false;
        if ((dirtyFlags & 0x108L) != 0) {
            this.actionView.setEnabled(mIsSelectedBooleanFalse);
            this.actionView.setVisibility(mIsSelectedVisibility);
            // With clickable false, this adapter still sets the listener but marks the view not
            // clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionView, this.secondClickListener, mIsSelectedBooleanFalse);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, badgeModelSubtitleImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, badgeModelText);
            this.badgeView.setTextColor(badgeModelTextColorValue);
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.animateVisibility(this.badgeView, badgeModelTextVisible, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, badgeModelCopyrightText);
            this.labelView.setTextColor(badgeModelCopyrightTextColorValue);
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.animateVisibility(this.labelView, badgeModelCopyrightTextVisible, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, badgeModelCopyright);
            this.titleView.setTextColor(badgeModelTextColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, badgeModelImage);
            this.badge.setTextColor(badgeModelSubtitleTextColorValue);
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.animateVisibility(this.badge, badgeModelImageVisible, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, badgeModelSubtitle);
            this.descriptionView.setTextColor(badgeModelTextColorValue);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // SDK_INT is above 4 on every device androidx supports, so this check always passes.
            if (android.os.Build.VERSION.SDK_INT >= 0x4) {
                this.iconView.setContentDescription(mDescriptionText);
            }
        }
        if (dirtyFlags_0x110L != 0) {
            // mTitle is the image source for iconView. loadImage is called even for null or "",
            // and the next step hides iconView only for "".
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.loadImage(this.iconView, mTitleText, false, null, false, false, null, null);
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.animateVisibility(this.iconView, mTitleTextExists, null, null);
        }
        if (dirtyFlags_0x140L != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 0x4) {
                this.imageView.setContentDescription(mLabelText);
            }
        }
        if (dirtyFlags_0x180L != 0) {
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.loadImage(this.imageView, mSubtitleText, false, null, false, false, null, null);
            com.dorritor.ja.catalogue.ext.ViewExtensionsKt.animateVisibility(this.imageView, mSubtitleTextExists, null, null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener object never changes after construction, so it is set only on
            // invalidate-all passes.
            this.root.setOnClickListener(this.firstClickListener);
        }
    }
}
