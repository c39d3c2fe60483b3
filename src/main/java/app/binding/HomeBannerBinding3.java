/*
 * Binds a home banner layout: a thumbnail image and a player view inside a constraint layout. The
 * banner is driven by title, subtitle, autoPlay, showControls, navigation data and a home view
 * model. Each setter stores its value, sets one bit in dirtyFlags under the instance lock and asks
 * for a rebind. executeBindings later snapshots and clears those bits and updates only the views
 * whose mask they hit. Thumbnail clicks come back through onItemClick, which reads the view model
 * and navigation data only at click time, so those two setters change no view.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import adapters.BindingAdapters;
import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeBannerBinding3 extends VideoPlayerBinding2 implements ClickAdapter.ClickListener {
    /**
     * Pending-change bits are: subtitle 1, autoPlay 2, view model 4, navigation data 8,
     * showControls 0x10, title 0x20, full refresh 0x40. The field starts with every bit set, then
     * the constructor's invalidateAll narrows it to 0x40, which every mask in executeBindings
     * includes.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter bannerClickListener;

    public HomeBannerBinding3(View view, DataBindingComponent bindingComponent) {
        // mapBindings fills three slots: 0 is the root constraint layout, 1 the player view and 2
        // the thumbnail.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private HomeBannerBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (PlayerView) bindings[1]);
        thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        playerView.setTag(null);
        // Storing the binding under the dataBinding tag of the root view lets data binding find
        // this instance again from the view.
        view.setTag(R.id.dataBinding, this);
        // The click adapter is built with this binding as its listener and id 1, which is how
        // thumbnail clicks reach onItemClick.
        this.bannerClickListener = new ClickAdapter(this, 1);
        // Marks a full refresh and requests the first rebind, so the views get populated before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        HomeViewModel homeViewModel = this.mHomeViewModel;
        // Both values are read before the null check. A null navigationData is still passed on to the
        // view model.
        NavigationData navigationData = this.mNavigationData;
        if (homeViewModel != null) {
            homeViewModel.onViewMoreClicked(navigationData);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so there is no field change to mark, and
        // false reports the change as unhandled.
        return false;
    }

    @Override
    public final void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Only title changes set 0x20, and in executeBindings that bit alone updates nothing but
        // the player view's content description.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setNavigationData(NavigationData item) {
        this.mNavigationData = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setShowControls(Boolean item) {
        this.mShowControls = item;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void setAutoPlay(Boolean item) {
        this.mAutoPlay = item;
        synchronized (this) {
            // Example: setAutoPlay(true) sets bit 2. The next pass matches mask 0x42, loads
            // home_banner_horizon_margin and touches no other view.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.mSubtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setHomeViewModel(HomeViewModel homeViewModel) {
        this.mHomeViewModel = homeViewModel;
        synchronized (this) {
            // Bit 4 is in none of the masks in executeBindings, because the view model is only
            // read when the thumbnail is clicked.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets fresh bits
            // and triggers another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        String imageUrl = this.mSubtitle;
        Boolean enabled = this.mAutoPlay;
        Boolean visible = this.mShowControls;
        String title = this.mTitle;
        // 0x42 combines the autoPlay bit with the full-refresh bit.
        long marginFlags = dirty & 0x42L;
        float horizontalMargin;
        if (marginFlags != 0L) {
            // A null autoPlay unboxes to false, which selects the no-margin dimension.
            boolean hasMargin = ViewDataBinding.safeUnbox(enabled);
            if (marginFlags != 0L) {
                dirty |= hasMargin ? 256L : 128L;
            }
            Resources resources;
            int dimenId;
            if (hasMargin) {
                resources = thumbnail.getResources();
                dimenId = R.dimen.home_banner_horizon_margin;
            } else {
                resources = thumbnail.getResources();
                dimenId = R.dimen.home_banner_no_margin;
            }
            // getDimension returns pixels as a float, and that value becomes the thumbnail's
            // horizontal margin.
            horizontalMargin = resources.getDimension(dimenId);
        } else {
            // This 0 is never applied, since the margin is only set under the same 0x42 mask.
            horizontalMargin = 0.0F;
        }
        // 0x50 is the showControls bit plus the full-refresh bit.
        long clickableFlags = 0x50L & dirty;
        boolean clickable;
        if (clickableFlags != 0L) {
            // The banner can be clicked only when showControls is false or null, because a null
            // unboxes to false, so the negation gives true.
            clickable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(visible));
        } else {
            clickable = false;
        }
        long titleFlags = 0x60L & dirty;
        if ((0x42L & dirty) != 0L) {
            ViewExtensionsKt.setHorizontalMargin(thumbnail, horizontalMargin);
        }
        if (clickableFlags != 0L) {
            thumbnail.setEnabled(clickable);
            // The enabled state and the click adapter are set together. A banner that shows
            // controls is therefore disabled and is given a clickable flag of false.
            BindingAdapters.setOnClick(thumbnail, this.bannerClickListener, clickable);
        }
        if ((dirty & 0x41L) != 0L) {
            // The subtitle string is what gets loaded into the thumbnail. It reloads on a subtitle
            // change (bit 1) or on a full refresh.
            ViewExtensionsKt.loadImage(thumbnail, imageUrl, false, null, false, true, null, null);
        }
        // The content description is set only for a title change or a full refresh, and only when
        // getBuildSdkInt() is at least 4.
        if (titleFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            playerView.setContentDescription(title);
        }
    }
}
