/*
 * Binds a home banner header with three parts: a floating-ticker message, an image whose
 * visibility follows the banner's enableClose, and an inner container mRoot shown while loading
 * and retrying. Setters mark dirty bits and request a rebind. executeBindings derives the image
 * visibility, message, title colour and mRoot visibility from the stored banner, loading flag and
 * view model. It also registers the view model's retrying observable so that onFieldChange can set
 * bit 0x1 when it flips. Image clicks clear retrying and signal removeBanner, while title clicks
 * log an analytics event and emit the banner to floatingTickerClicks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsTracker2;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.MediaBannerFloatingTicker;
import adapters.BindingAdapters;

public final class HomeBannerBinding2 extends HomePagerBinding implements ClickAdapter.ClickListener {

    /**
     * This maps views that carry no binding expression to slots 4 to 6 so mapBindings still finds
     * them. The placeholder in slot 4 is not kept in any field here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bits are 0x1 retrying observable changed, 0x2 banner, 0x4 loading, 0x8 view model and
     * 0x10 full rebind. executeBindings sets 0x20 to 0x100 on its local copy only, to record which
     * title-colour branch was taken.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;
    public final TextView mTitleText;
    public final ClickAdapter mClickListener2;
    public final ClickAdapter mClickListener1;

    static {
        sViewsWithIds.put(R.id.imagePlaceHolder, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.indicator, 6);
    }

    public HomeBannerBinding2(View root, DataBindingComponent bindingComponent) {
        // There are seven slots: 0 outer root, 1 mRoot, 2 image, 3 title text, and 4 to 6 from
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomeBannerBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (RadioGroup) bindings[6]
            , (ViewPager2) bindings[5]
            );
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mRoot = (ConstraintLayout) bindings[1];
        mRoot.setTag(null);
        mTitleText = (TextView) bindings[3];
        mTitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings attaches source 2 to the title text and source 1 to the image, matching
        // the cases in onItemClick.
        mClickListener2 = new ClickAdapter(this, 2);
        mClickListener1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Callback Functions
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                HomeViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // If retrying was true, clearing it reaches onFieldChange through the slot-0
                    // registration made in executeBindings. The next rebind then hides mRoot.
                    viewModel.isRetrying().set(false);
                    viewModel.getRemoveBanner().onNext(app.events.Signal.INSTANCE);
                }
                break;
            }
            case 2: {
                MediaBannerFloatingTicker banner = this.banner;
                HomeViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null) && (banner) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Both the view model and the banner are null-checked before use.
                    String title = banner.getAnalyticsEventCategory();
                    // A null category becomes an empty prefix. Category promo with label top gives
                    // promo_top, and a null category gives _top.
                    String label = new StringBuilder().append(title == null ? "" : title).append("_").append(banner.getAnalyticsEventLabel()).toString();
                    AnalyticsTracker2.logUaEvent(viewModel.getFirebaseAnalyticsManager(), "cms", "click_cms_content", label, null, "brand_top", null, null, null, null, null,
                            null, 262120);
                    viewModel.getFloatingTickerClicks().onNext(banner);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the retrying observable, is registered; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean observable = (ObservableBoolean) object;
        // An ObservableBoolean reports its own value change with field id 0. Only that case sets
        // bit 0x1, and returning true makes the binding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setBanner(MediaBannerFloatingTicker banner) {
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaBannerFloatingTicker banner = this.banner;
        Boolean loadingBoxed = this.loading;
        HomeViewModel viewModel = this.viewModel;
        // 0x12 means the banner or a full rebind changed, so banner-derived values are recomputed
        // only then.
        long bannerFlags = dirtyFlags & 0x12L;
        int titleColor = 0;
        String bannerGetLinkUrl;
        String bannerGetMessage;
        boolean closeVisible;
        boolean linkUrlMissing;

        if (bannerFlags != 0L) {
            Boolean bannerGetEnableClose;
            if (banner != null) {
                bannerGetEnableClose = banner.getEnableClose();
                bannerGetLinkUrl = banner.getLinkUrl();
                bannerGetMessage = banner.getMessage();
            } else {
                bannerGetMessage = null;
                bannerGetEnableClose = null;
                bannerGetLinkUrl = null;
            }
            // A null banner or a null enableClose unboxes to false, so the image is hidden.
            closeVisible = ViewDataBinding.safeUnbox(bannerGetEnableClose);
            linkUrlMissing = bannerGetLinkUrl == null;
            // This sets a local marker: 0x100 for a missing link or 0x80 for a present one. The
            // marker is consulted when choosing the title colour.
            if (bannerFlags != 0L) {
                if (linkUrlMissing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            closeVisible = false;
            linkUrlMissing = false;
            bannerGetMessage = null;
            bannerGetLinkUrl = null;
        }

        boolean retryVisible;
        // 0x1d covers retrying (0x1), loading (0x4), view model (0x8) and full rebind (0x10).
        if ((dirtyFlags & 0x1dL) != 0L) {
            // A null loading flag counts as false, so mRoot stays hidden until loading is true.
            boolean loadingUnboxed = ViewDataBinding.safeUnbox(loadingBoxed);
            ObservableBoolean viewModelIsRetrying;
            if (viewModel != null) {
                viewModelIsRetrying = viewModel.isRetrying();
            } else {
                viewModelIsRetrying = null;
            }
            // Registering slot 0 on each pass moves the listener to the current view model's
            // retrying observable, or drops it when the view model is null.
            updateRegistration(0, viewModelIsRetrying);
            // shown only while loading and retrying
            retryVisible = ViewDataBinding.safeUnbox(loadingUnboxed & (viewModelIsRetrying != null ? viewModelIsRetrying.get() : false));
        } else {
            retryVisible = false;
        }

        // A present but empty link gives a plain title, and a missing link is folded in just
        // below. So a null or empty link gives primary_black, and any non-empty link gives
        // noticeable.
        boolean plainTitle = (0x80L & dirtyFlags) != 0L && bannerGetLinkUrl != null ? bannerGetLinkUrl.isEmpty() : false;
        long colorFlags = dirtyFlags & 0x12L;
        if (colorFlags != 0L) {
            if (linkUrlMissing) {
                plainTitle = true;
            }
            if (colorFlags != 0L) {
                dirtyFlags |= plainTitle ? 0x40L : 0x20L;
            }
            titleColor = ViewDataBinding.getColorFromResource(mTitleText, plainTitle ? R.color.primary_black : R.color.noticeable);
        }
        // Click listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.image.setOnClickListener(mClickListener1);
            this.mTitleText.setOnClickListener(mClickListener2);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.image, closeVisible, null, null);
            BindingAdapters.setText(this.mTitleText, bannerGetMessage);
            mTitleText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            ViewExtensionsKt.animateVisibility(this.mRoot, retryVisible, null, null);
        }
    }
}
