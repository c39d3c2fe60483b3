/*
 * Binds a membership home screen layout to a MembershipViewModel and to count and page values,
 * setting visibility, text and click handling on its views and on five included sub-bindings.
 * Setters and observable-field callbacks OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes and clears those bits, reads only the uiState fields whose
 * bits are set, registers them for change callbacks under their local field ids, and updates only
 * the views whose masks match. Bit 0x100000 means a full rebind and is part of every mask that
 * gates a view update. Clicks on five views return through ClickAdapter callbacks to onItemClick,
 * which dispatches by id to the view model.
 */
package app.binding;

import app.viewmodel.ErrorAwareViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.AnalyticsTracker2;
import app.catalogue.binding.ClickAdapter;
import app.home2.BannerType;
import app.home2.MembershipViewModel;

public final class MemberHomeBinding extends ToolbarRecyclerBinding2 implements ClickAdapter.ClickListener {
    /**
     * Describes which layouts are included inside which parent slots, so mapBindings can create
     * their child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that are looked up by id only, with their slot indices 18–25.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll() then replaces this with the full-rebind bit
     * 0x100000.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRootLayout;
    public final CardBinding2 mBarcodeCardBinding;
    public final TextView memberNameText;
    public final TextView memberRankText;
    public final FlagBindingBase mProgressBarBinding;
    /**
     * Created once in the constructor and attached to views only on a full rebind; ids 1–5 given
     * to these adapters match the cases handled in onItemClick.
     */
    public final ClickAdapter mCallback1;
    public final ClickAdapter mCallback2;
    public final ClickAdapter mCallback3;
    public final ClickAdapter mCallback4;
    public final ClickAdapter mCallback5;

    static {
        String[] includeNames = {"view_member_ticker_information_bar", "view_member_barcode_card", "view_ec_migration_tooltip"};
        int[] layoutIds = {R.layout.view_member_ticker_information_bar, R.layout.view_member_barcode_card, R.layout.view_ec_migration_tooltip};
        // 26 slots: root 0, tagged views and includes 1–17, and the eight id-only views 18–25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The three includes in slots 14, 15 and 16 sit inside the view at slot 1; slot 13 sits
        // inside slot 2 and slot 17 inside slot 7.
        sIncludes.setIncludes(1, includeNames, new int[]{14, 15, 16}, layoutIds);
        sIncludes.setIncludes(2, new String[]{"view_progressbar"}, new int[]{13}, new int[]{R.layout.view_progressbar});
        sIncludes.setIncludes(7, new String[]{"view_membership_personalized_store_banner"}, new int[]{17}, new int[]{R.layout.view_membership_personalized_store_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 18);
        sViewsWithIds.put(R.id.collapsing_toolbar, 19);
        sViewsWithIds.put(R.id.app_toolbar, 20);
        sViewsWithIds.put(R.id.brightness_mask, 21);
        sViewsWithIds.put(R.id.root_scrollview, 22);
        sViewsWithIds.put(R.id.member_icons, 23);
        sViewsWithIds.put(R.id.member_store_icons, 24);
        sViewsWithIds.put(R.id.member_item, 25);
    }

    public MemberHomeBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private MemberHomeBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes the mapped views to the superclass, which exposes them as fields such as
        // frameContainer and emptyStateInclude used below.
        super(bindingComponent, view, (FrameLayout) bindings[2], (Toolbar) bindings[20], (FrameLayout) bindings[4],
                (ImageView) bindings[21], (FrameLayout) bindings[3], (CoordinatorLayout) bindings[0],
                (ImageCardBinding) bindings[16], (ImageView) bindings[8], (RecyclerView) bindings[23],
                (RecyclerView) bindings[25], (RecyclerView) bindings[24],
                (TextItemBinding) bindings[17], (RecyclerView) bindings[10],
                (ProgressBar) bindings[5], (RecyclerView) bindings[9], (TextView) bindings[6],
                (ItemImageBinding2) bindings[14]);
        // Clears the layout tags that mapBindings used to find each bound view.
        this.frameContainer.setTag(null);
        this.errorContainer.setTag(null);
        this.loadingContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        ViewDataBinding emptyStateBinding = this.emptyStateInclude;
        // Each include present in the layout is registered as a contained binding of this one.
        if (emptyStateBinding != null) {
            setContainedBinding(emptyStateBinding);
        }
        this.backgroundImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mBarcodeCardBinding = (CardBinding2) bindings[15];
        if (this.mBarcodeCardBinding != null) {
            setContainedBinding(this.mBarcodeCardBinding);
        }
        this.memberNameText = (TextView) bindings[11];
        this.memberNameText.setTag(null);
        this.memberRankText = (TextView) bindings[12];
        this.memberRankText.setTag(null);
        this.mProgressBarBinding = (FlagBindingBase) bindings[13];
        if (this.mProgressBarBinding != null) {
            setContainedBinding(this.mProgressBarBinding);
        }
        ((LinearLayout) bindings[7]).setTag(null);
        ViewDataBinding bottomBinding = this.bottomInclude;
        if (bottomBinding != null) {
            setContainedBinding(bottomBinding);
        }
        this.mainRecyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.titleText.setTag(null);
        ViewDataBinding storeBannerBinding = this.itemImageInclude;
        if (storeBannerBinding != null) {
            setContainedBinding(storeBannerBinding);
        }
        // The root view keeps this binding under R.id.dataBinding, so the binding can be found
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Pairings used in executeBindings: id 2 on errorContainer, 3 on backgroundImage, 4 on
        // memberNameText, 5 on memberRankText, and 1 on mRootLayout.
        this.mCallback1 = new ClickAdapter(this, 2);
        this.mCallback2 = new ClickAdapter(this, 3);
        this.mCallback3 = new ClickAdapter(this, 4);
        this.mCallback4 = new ClickAdapter(this, 5);
        this.mCallback5 = new ClickAdapter(this, 1);
        // Must come after the callbacks are assigned: it marks the includes dirty and schedules
        // the rebind that attaches mCallback1–5.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are read under this binding's lock; the includes are then asked separately, so
        // pending work in any include also counts.
        return mProgressBarBinding.hasPendingBindings()
                || itemImageInclude.hasPendingBindings()
                || mBarcodeCardBinding.hasPendingBindings()
                || emptyStateInclude.hasPendingBindings()
                || bottomInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit, so every gated view update in the next
            // executeBindings runs.
            mDirtyFlags = 0x100000L;
        }
        // The includes are invalidated too, so a full rebind also refreshes each sub-binding.
        mProgressBarBinding.invalidateAll();
        itemImageInclude.invalidateAll();
        mBarcodeCardBinding.invalidateAll();
        emptyStateInclude.invalidateAll();
        bottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n maps to dirty bit 1 << n, e.g. id 4 (titleResId) to 0x10 and id 12
        // (isTooltipVisible) to 0x1000; ids 0, 6 and 11 are include bindings.
        if (localFieldId == 0) {
            return onChangeBottomInclude((TextItemBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeUiStateIsSmsRequired((androidx.databinding.ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeUiStateIsStoreSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeUiStateIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeUiStateTitleResId((androidx.databinding.ObservableField) object, fieldId);
        }
        if (localFieldId == 5) {
            return onChangeUiStateIsCouponVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 6) {
            return onChangeEmptyStateInclude((ImageCardBinding) object, fieldId);
        }
        if (localFieldId == 7) {
            return onChangeUiStateMemberIdText((androidx.databinding.ObservableField) object, fieldId);
        }
        if (localFieldId == 8) {
            return onChangeUiStateHasProducts((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 9) {
            return onChangeUiStateHasBanners((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 10) {
            return onChangeUiStateLoadingCounter((ErrorAwareViewModel.LoadingCounter) object, fieldId);
        }
        if (localFieldId == 11) {
            return onChangeStoreBannerInclude((ItemImageBinding2) object, fieldId);
        }
        if (localFieldId != 12) {
            return false;
        }
        return onChangeUiStateIsTooltipVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }

    private boolean onChangeBottomInclude(TextItemBinding binding, int fieldId) {
        // Only fieldId 0, the whole-object change, marks this binding dirty; any other property
        // change is ignored, and false tells the caller nothing was invalidated.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeUiStateIsSmsRequired(androidx.databinding.ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeUiStateIsStoreSelected(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeUiStateIsLoading(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeUiStateTitleResId(androidx.databinding.ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeUiStateIsCouponVisible(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeEmptyStateInclude(ImageCardBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeUiStateMemberIdText(androidx.databinding.ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeUiStateHasProducts(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeUiStateHasBanners(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeUiStateLoadingCounter(ErrorAwareViewModel.LoadingCounter loadingCounter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeStoreBannerInclude(ItemImageBinding2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    private boolean onChangeUiStateIsTooltipVisible(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    @Override
    public final void onItemClick(View view, int index) {
        // Dispatches by the id carried by the clicked callback; a null uiState makes every case a
        // no-op.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            MembershipViewModel viewModel = this.uiState;
                            if (viewModel != null) {
                                viewModel.onMemberMenuClicked(null);
                                throw null;
                            }
                        }
                    } else {
                        MembershipViewModel viewModel = this.uiState;
                        if (viewModel != null) {
                            viewModel.onMemberMenuClicked(null);
                            throw null;
                        }
                    }
                } else {
                    // Id 3, on backgroundImage, emits a banner-type event on memberMenuEvents and
                    // then logs an analytics event for the membership screen.
                    MembershipViewModel viewModel = this.uiState;
                    if (viewModel != null) {
                        viewModel.memberMenuEvents.onNext(BannerType.QUALTRICS);
                        AnalyticsTracker2.logUaEvent(viewModel.firebaseAnalyticsManager, "membership", "brand_pay_registration", "qualtrics", null, null, null, null, null, null, null, null, 262136);
                    }
                }
            } else {
                // Id 2, on errorContainer, forwards the current isStoreSelected value to
                // loginCompletedEvents.
                MembershipViewModel viewModel = this.uiState;
                if (viewModel != null) {
                    Boolean isStoreSelected = viewModel.isStoreSelected.get();
                    viewModel.loginCompletedEvents.onNext(isStoreSelected);
                }
            }
        } else if (this.uiState != null) {
            // Always fails with a NullPointerException.
            throw null;
        }
    }

    @Override
    public final void setCountValue(Integer countValue) {
        // Field first, then the dirty bit 0x2000, which gates setCount on the barcode card; the
        // same pattern uses 0x40000 for pageValue and 0x4000 for uiState.
        this.countValue = countValue;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setPageValue(Integer pageValue) {
        this.pageValue = pageValue;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setUiState(MembershipViewModel uiState) {
        // Bit 0x4000 is part of every uiState-field mask in executeBindings, so a new view model
        // re-reads and re-registers all its fields.
        this.uiState = uiState;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock, so bits set by a setter or callback after this point
        // start a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer countValue = this.countValue;
        MembershipViewModel uiState = this.uiState;
        Integer pageValue = this.pageValue;
        int isCouponVisibleVisible;
        String memberIdText;
        boolean loadingCounterValue;
        boolean isTooltipVisibleValue;
        int titleResId;
        boolean hasBannersValue;
        boolean hasProductsValue;
        int isSmsRequiredVisible;
        // 0x1057ba is the full bit 0x100000, the uiState bit 0x4000 and the field bits 0x1000,
        // 0x400, 0x200, 0x100, 0x80, 0x20, 0x10, 0x8 and 0x2; the block is skipped when only
        // include bits, count or page changed.
        if ((0x1057baL & dirtyFlags) != 0L) {
            // Example mask: 0x104002 = full rebind | new uiState | isSmsRequired changed, so the
            // field is re-read in any of those three cases.
            long smsRequiredFlags = dirtyFlags & 0x104002L;
            if (smsRequiredFlags != 0L) {
                androidx.databinding.ObservableField isSmsRequired = uiState != null ? uiState.isSmsRequired : null;
                // Registering under id 1 routes later changes to onChangeUiStateIsSmsRequired; a
                // null field drops any earlier registration for that id.
                updateRegistration(1, isSmsRequired);
                boolean isSmsRequiredValue = ViewDataBinding.safeUnbox(isSmsRequired != null ? (Boolean) isSmsRequired.get() : null);
                if (smsRequiredFlags != 0L) {
                    dirtyFlags |= isSmsRequiredValue ? 0x4000000L : 0x2000000L;
                }
                // 0 is VISIBLE and 8 is GONE; a null uiState or field unboxes to false and so
                // hides the bottom include.
                isSmsRequiredVisible = isSmsRequiredValue ? 0 : 8;
            } else {
                isSmsRequiredVisible = 0;
            }

            if ((dirtyFlags & 0x104010L) != 0L) {
                androidx.databinding.ObservableField titleResIdField = uiState != null ? uiState.titleResId : null;
                updateRegistration(4, titleResIdField);
                titleResId = ViewDataBinding.safeUnbox(titleResIdField != null ? (Integer) titleResIdField.get() : null);
            } else {
                titleResId = 0;
            }

            long couponFlags = dirtyFlags & 0x104020L;
            if (couponFlags != 0L) {
                androidx.databinding.ObservableBoolean isCouponVisible = uiState != null ? uiState.isCouponVisible : null;
                updateRegistration(5, isCouponVisible);
                boolean isCouponVisibleValue = isCouponVisible != null ? isCouponVisible.get() : false;
                if (couponFlags != 0L) {
                    dirtyFlags |= isCouponVisibleValue ? 0x10000000000L : 0x8000000000L;
                }
                isCouponVisibleVisible = isCouponVisibleValue ? 0 : 8;
            } else {
                isCouponVisibleVisible = 0;
            }

            if ((dirtyFlags & 0x104080L) != 0L) {
                androidx.databinding.ObservableField memberIdTextField = uiState != null ? uiState.memberIdText : null;
                updateRegistration(7, memberIdTextField);
                memberIdText = memberIdTextField != null ? (String) memberIdTextField.get() : null;
            } else {
                memberIdText = null;
            }

            if ((dirtyFlags & 0x104100L) != 0L) {
                androidx.databinding.ObservableBoolean hasProducts = uiState != null ? uiState.hasProducts : null;
                updateRegistration(8, hasProducts);
                hasProductsValue = hasProducts != null ? hasProducts.get() : false;
            } else {
                hasProductsValue = false;
            }

            if ((dirtyFlags & 0x104200L) != 0L) {
                androidx.databinding.ObservableBoolean hasBanners = uiState != null ? uiState.hasBanners : null;
                updateRegistration(9, hasBanners);
                hasBannersValue = hasBanners != null ? hasBanners.get() : false;
            } else {
                hasBannersValue = false;
            }

            if ((dirtyFlags & 0x104400L) != 0L) {
                androidx.databinding.ObservableBoolean loadingCounter = uiState != null ? uiState.getLoadingCounter() : null;
                updateRegistration(10, loadingCounter);
                loadingCounterValue = loadingCounter != null ? loadingCounter.get() : false;
            } else {
                loadingCounterValue = false;
            }

            // 0x105008 also includes the isLoading bit 0x8, because tooltip visibility below
            // depends on isLoading as well as on isTooltipVisible.
            long tooltipFlags = dirtyFlags & 0x105008L;
            if (tooltipFlags != 0L) {
                androidx.databinding.ObservableBoolean isTooltipVisible = uiState != null ? uiState.isTooltipVisible : null;
                updateRegistration(12, isTooltipVisible);
                isTooltipVisibleValue = isTooltipVisible != null ? isTooltipVisible.get() : false;
                if (tooltipFlags != 0L) {
                    if (isTooltipVisibleValue) {
                        // This derived bit is what lets isLoading be read and registered below;
                        // when the tooltip is hidden, isLoading is not needed.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                isTooltipVisibleValue = false;
            }
        } else {
            isTooltipVisibleValue = false;
            isSmsRequiredVisible = 0;
            memberIdText = null;
            titleResId = 0;
            hasBannersValue = false;
            loadingCounterValue = false;
            isCouponVisibleVisible = 0;
            hasProductsValue = false;
        }

        int loadingContainerVisible;
        boolean notLoading;
        // 0x18c004 is the full bit, the uiState bit, the isStoreSelected bit 0x4 and bits 0x8000
        // and 0x80000, so a store-selection change also re-runs the progress-bar logic.
        if ((dirtyFlags & 0x18c004L) != 0L) {
            // safeUnbox of a null Boolean gives false, so loadingContainerVisible becomes 8 (GONE)
            // and notLoading becomes true.
            boolean unboundValue = ViewDataBinding.safeUnbox((Boolean) null);
            long loadingFlags = dirtyFlags & 0x108000L;
            if (loadingFlags != 0L) {
                if (loadingFlags != 0L) {
                    dirtyFlags |= unboundValue ? 0x1000000000L : 0x800000000L;
                }
                loadingContainerVisible = unboundValue ? 0 : 8;
            } else {
                loadingContainerVisible = 0;
            }
            notLoading = !unboundValue;
            if ((dirtyFlags & 0x18c004L) != 0L) {
                if (notLoading) {
                    // Bit 0x400000 gates the showProgress read below; with notLoading true it is
                    // set on every pass through this block.
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            loadingContainerVisible = 0;
            notLoading = false;
        }

        long errorFlags = dirtyFlags & 0x180000L;
        int errorContainerVisible;
        if (errorFlags != 0L) {
            // As above, the unboxed value is false, so the error container gets 8 (GONE) whenever
            // bits 0x100000 or 0x80000 are set.
            boolean errorValue = ViewDataBinding.safeUnbox((Boolean) null);
            if (errorFlags != 0L) {
                dirtyFlags |= errorValue ? 0x40000000L : 0x20000000L;
            }
            errorContainerVisible = errorValue ? 0 : 8;
        } else {
            errorContainerVisible = 0;
        }

        boolean tooltipShown;
        // Example: isTooltipVisible true and isLoading false give tooltipShown true and visibility
        // 0; if isLoading is true, tooltipShown becomes false and visibility 8.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            androidx.databinding.ObservableBoolean isLoading = uiState != null ? uiState.isLoading : null;
            updateRegistration(3, isLoading);
            tooltipShown = !(isLoading != null ? isLoading.get() : false);
        } else {
            tooltipShown = false;
        }

        boolean showProgress;
        // Evaluates to true whenever bit 0x400000 was set above.
        if ((dirtyFlags & 0x400000L) != 0L) {
            showProgress = !ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            showProgress = false;
        }
        long progressFlags = dirtyFlags & 0x18c004L;
        int titleTextVisible;
        if (progressFlags != 0L) {
            // showProgress can only stay true when notLoading is true.
            if (!notLoading) {
                showProgress = false;
            }
            if (progressFlags != 0L) {
                if (showProgress) {
                    // Bit 0x100000000 makes the isStoreSelected read below happen only when the
                    // progress bar may be shown.
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x188000L) != 0L) {
                dirtyFlags |= showProgress ? 0x4000000000L : 0x2000000000L;
            }
            // The title is GONE while the progress bar is not shown, and VISIBLE otherwise.
            if ((dirtyFlags & 0x188000L) != 0L && !showProgress) {
                titleTextVisible = 8;
            } else {
                titleTextVisible = 0;
            }
        } else {
            showProgress = false;
            titleTextVisible = 0;
        }

        long tooltipVisibilityFlags = dirtyFlags & 0x105008L;
        int tooltipVisible;
        if (tooltipVisibilityFlags != 0L) {
            if (!isTooltipVisibleValue) {
                tooltipShown = false;
            }
            if (tooltipVisibilityFlags != 0L) {
                dirtyFlags |= tooltipShown ? 0x10000000L : 0x8000000L;
            }
            tooltipVisible = tooltipShown ? 0 : 8;
        } else {
            tooltipVisible = 0;
        }

        long storeSelectedFlags = dirtyFlags & 0x100000000L;
        int isStoreSelectedVisible;
        if (storeSelectedFlags != 0L) {
            androidx.databinding.ObservableBoolean isStoreSelected = uiState != null ? uiState.isStoreSelected : null;
            updateRegistration(2, isStoreSelected);
            boolean isStoreSelectedValue = isStoreSelected != null ? isStoreSelected.get() : false;
            if (storeSelectedFlags != 0L) {
                dirtyFlags |= isStoreSelectedValue ? 0x1000000L : 0x800000L;
            }
            // 4 is INVISIBLE: the progress bar keeps its space when no store is selected, unlike
            // the GONE used elsewhere.
            isStoreSelectedVisible = isStoreSelectedValue ? 0 : 4;
        } else {
            isStoreSelectedVisible = 0;
        }

        long progressBarFlags = dirtyFlags & 0x18c004L;
        // Example: full rebind, showProgress true and isStoreSelected false give 4 (INVISIBLE);
        // showProgress false gives 8 (GONE); outside the mask the value is unused.
        int progressBarVisible = progressBarFlags != 0L ? showProgress ? isStoreSelectedVisible : 8 : 0;

        // Listeners are final and fixed, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x100000L) != 0L) {
            this.errorContainer.setOnClickListener(this.mCallback1);
            this.backgroundImage.setOnClickListener(this.mCallback2);
            this.mRootLayout.setOnClickListener(this.mCallback5);
            this.memberNameText.setOnClickListener(this.mCallback3);
            this.memberRankText.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x180000L) != 0L) {
            this.errorContainer.setVisibility(errorContainerVisible);
        }
        if ((dirtyFlags & 0x108000L) != 0L) {
            this.loadingContainer.setVisibility(loadingContainerVisible);
            this.mBarcodeCardBinding.setSelected(null);
        }
        if ((dirtyFlags & 0x105008L) != 0L) {
            this.emptyStateInclude.getRoot().setVisibility(tooltipVisible);
        }
        // A new uiState, or a full rebind, is pushed into each include that takes it as its
        // variable.
        if ((dirtyFlags & 0x104000L) != 0L) {
            this.emptyStateInclude.setContent(uiState);
            this.mBarcodeCardBinding.setItem(uiState);
            this.bottomInclude.setItem(uiState);
            this.itemImageInclude.setItem(uiState);
        }
        if ((dirtyFlags & 0x104020L) != 0L) {
            this.backgroundImage.setVisibility(isCouponVisibleVisible);
        }
        if ((dirtyFlags & 0x102000L) != 0L) {
            this.mBarcodeCardBinding.setCount(countValue);
        }
        if ((dirtyFlags & 0x140000L) != 0L) {
            this.mBarcodeCardBinding.setPosition(pageValue);
        }
        if ((dirtyFlags & 0x104080L) != 0L) {
            TextViewBindingAdapter.setText(this.memberNameText, memberIdText);
        }
        if ((dirtyFlags & 0x110000L) != 0L) {
            this.memberRankText.setText((CharSequence) null);
        }
        if ((dirtyFlags & 0x104400L) != 0L) {
            this.mProgressBarBinding.setEnabledFlag(loadingCounterValue);
        }
        if ((dirtyFlags & 0x104002L) != 0L) {
            this.bottomInclude.getRoot().setVisibility(isSmsRequiredVisible);
        }
        if ((dirtyFlags & 0x104100L) != 0L) {
            // Shows or hides the main list from hasProducts.
            ViewExtensionsKt.animateVisibility(this.mainRecyclerView, hasProductsValue, null, null);
        }
        if (progressBarFlags != 0L) {
            this.progressBar.setVisibility(progressBarVisible);
        }
        if ((dirtyFlags & 0x104200L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.secondRecyclerView, hasBannersValue, null, null);
        }
        if ((dirtyFlags & 0x104010L) != 0L) {
            this.titleText.setText(titleResId);
        }
        if ((dirtyFlags & 0x188000L) != 0L) {
            this.titleText.setVisibility(titleTextVisible);
        }

        // Runs after this binding has pushed uiState, count and page into the includes, so they
        // update in the same pass.
        executeBindingsOn(this.mProgressBarBinding);
        executeBindingsOn(this.itemImageInclude);
        executeBindingsOn(this.mBarcodeCardBinding);
        executeBindingsOn(this.emptyStateInclude);
        executeBindingsOn(this.bottomInclude);
    }
}
