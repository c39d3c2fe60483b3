/*
 * Binds the home screen layout. It maps fourteen views, including the included toolbar, progress
 * bar, banner and content layouts, into the superclass and links each include as a child binding.
 * The view model, banner data and presenter setters each set their own dirty bit. Observable
 * loading and offline values set two more bits through onFieldChange. executeBindings snapshots
 * those bits, pushes only the affected values into the child bindings and views, and then runs
 * every child's bindings in the same pass. The toolbar's click listener feeds onItemClick, which
 * signals the view model's favorites state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import app.catalogue.binding.ClickAdapter;
import app.quarovex.QuaroVexViewModel;
import app.productlist.QuaroVexBannerData;
import app.settings.SingletonHolder;
import app.viewmodel.ErrorAwareViewModel;

public final class HomeBinding6 extends HomeBinding4 implements ClickAdapter.ClickListener {
    /**
     * Fourteen slots: the included layouts sit at indexes 6 to 11, the recycler at 12 and the showcase banner at 13.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps the ids of views that have no binding tag to their slots in the mapped array.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final FlagBindingBase progressBarBinding;
    public final ClickAdapter clickListener;
    public long dirtyFlags = -1L;

    static {
        String[] contentLayouts = {"layout_home_spinner_gender_tutorial", "view_iq_chat_button", "home_placeholder"};
        // The first argument is the slot of the parent view holding the includes: the root
        // coordinator in slot 0 holds the three content layouts in slots 9 to 11.
        includedLayouts.setIncludes(0, contentLayouts, new int[]{9, 10, 11}, new int[]{R.layout.layout_home_spinner_gender_tutorial, R.layout.view_iq_chat_button,
                R.layout.home_placeholder});
        String[] bannerLayouts = {"view_live_station_banner"};
        // The app bar in slot 1 holds the banner include in slot 8.
        includedLayouts.setIncludes(1, bannerLayouts, new int[]{8}, new int[]{R.layout.view_live_station_banner});
        String[] progressLayouts = {"view_progressbar"};
        // The frame in slot 2 holds the progress bar include in slot 7.
        includedLayouts.setIncludes(2, progressLayouts, new int[]{7}, new int[]{R.layout.view_progressbar});
        String[] toolbarLayouts = {"view_app_toolbar"};
        // The linear layout in slot 3 holds the toolbar include in slot 6.
        includedLayouts.setIncludes(3, toolbarLayouts, new int[]{6}, new int[]{R.layout.view_app_toolbar});
        viewIndexes.put(R.id.recyclerMain, 12);
        viewIndexes.put(R.id.showcaseLayout, 13);
    }

    public HomeBinding6(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, viewIndexes));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private HomeBinding6(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the superclass parameter at its position, so a layout whose slots
        // hold other view types fails here with ClassCastException. Slot 13 is a plain view
        // wrapped through ShowcaseBannerBinding.bind.
        super(bindingComponent, view, (AppBarLayout)bindings[1], (HomeToolbarBinding)bindings[6], (FrameLayout)bindings[2], (CoordinatorLayout)bindings[0], (TabLayout)bindings[4], (FrameLayout)bindings[5], (FlexboxBinding)bindings[9], (FabBinding)bindings[10], (ItemImageBinding)bindings[8], (PlaceholderBinding)bindings[11], (RecyclerView)bindings[12], ShowcaseBannerBinding.bind((View)bindings[13]));
        this.appBar.setTag(null);
        // Each included binding is registered as a child of this one. The null checks skip any
        // include the mapped layout does not contain.
        ViewDataBinding headerBinding = this.appToolbar;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.container.setTag(null);
        this.coordinator.setTag(null);
        this.genderTab.setTag(null);
        this.contentContainer.setTag(null);
        ViewDataBinding footerBinding = this.genderTutorial;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        ViewDataBinding bottomBarBinding = this.ixtaVoLayout;
        if (bottomBarBinding != null) {
            setContainedBinding(bottomBarBinding);
        }
        ViewDataBinding bannerBinding = this.quaroVexBanner;
        if (bannerBinding != null) {
            setContainedBinding(bannerBinding);
        }
        // The progress bar include is kept as a field of this class and is registered like the
        // other children.
        this.progressBarBinding = (FlagBindingBase)bindings[7];
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        ((LinearLayout)bindings[3]).setTag(null);
        ViewDataBinding toolbarBinding = this.splashLayout;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // Id 1 identifies the toolbar click when it returns through onItemClick. The listener is
        // handed to the toolbar in executeBindings.
        this.clickListener = new ClickAdapter(this, 1);
        // Sets the full-rebind bit so the first pass applies every value.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Children are checked after this binding's own flags, outside the lock. Any dirty child
        // makes the whole binding pending.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.quaroVexBanner.hasPendingBindings()) {
            return true;
        }
        if (this.genderTutorial.hasPendingBindings()) {
            return true;
        }
        if (this.ixtaVoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.splashLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is the full-rebind bit. Every mask tested in executeBindings contains it, so
            // all outputs are recomputed. The assignment replaces the earlier flags rather than
            // adding to them.
            this.dirtyFlags = 1024L;
        }
        this.appToolbar.invalidateAll();
        this.progressBarBinding.invalidateAll();
        this.quaroVexBanner.invalidateAll();
        this.genderTutorial.invalidateAll();
        this.ixtaVoLayout.invalidateAll();
        this.splashLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to bit 1 << n. For example, id 5 (offline) sets 32, and id 3
        // (loading) sets 8. Only fieldId 0 marks the binding dirty; other property ids return
        // false and leave the flags untouched.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                FabBinding fabBinding = (FabBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                PlaceholderBinding lottieViewBinding = (PlaceholderBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                FlexboxBinding flexboxBinding = (FlexboxBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                ErrorAwareViewModel.LoadingCounter loadingCounter = (ErrorAwareViewModel.LoadingCounter)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                ItemImageBinding itemImageBinding = (ItemImageBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                androidx.databinding.ObservableBoolean offline = (androidx.databinding.ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                HomeToolbarBinding homeToolbarBinding = (HomeToolbarBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onItemClick(View view, int id) {
        // The id is ignored because only one ClickAdapter exists here. Without a view model the
        // click is dropped; otherwise SingletonHolder.INSTANCE is emitted as a bare signal.
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null) {
            homeViewModel.getFavoritesState().onNext(SingletonHolder.INSTANCE);
        }
    }

    @Override
    public final void setAdapter(QuaroVexBannerData quaroVexBanner) {
        // Bit 128 drives only the banner model push, whose mask is 1152 = 1024 | 128. Property id
        // 74 is then notified to observers.
        this.adapter = quaroVexBanner;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public final void setPresenter(QuaroVexViewModel quaroVexViewModel) {
        // Bit 512 drives only the banner item push, whose mask is 1536 = 1024 | 512.
        this.presenter = quaroVexViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(82);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel homeViewModel) {
        // Bit 256 is part of the masks 1280, 1288, 1312 and 1320, so replacing the view model
        // refreshes the toolbar, the bottom layout, loading and tab visibility.
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(160);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        // The flags are read and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next one.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuaroVexBannerData quaroVexBanner = this.adapter;
        HomeViewModel homeViewModel = this.viewModel;
        QuaroVexViewModel quaroVexViewModel = this.presenter;
        long adapterDirty = 1152L & l;
        boolean loading;
        boolean tabsVisible;
        // 1320 = 1024 | 256 | 32 | 8: the derived values are recomputed on a full rebind, on a new
        // view model, or when either observable changed.
        if ((1320L & l) != 0L) {
            // 1288 = 1024 | 256 | 8 covers the loading value.
            if ((l & 1288L) != 0L) {
                androidx.databinding.ObservableBoolean loadingCounter;
                if (homeViewModel != null) {
                    loadingCounter = homeViewModel.getLoadingCounter();
                } else {
                    loadingCounter = null;
                }
                // Re-points local field 3 at the current counter, or at null, so its later changes
                // reach onFieldChange and set bit 8.
                this.updateRegistration(3, loadingCounter);
                if (loadingCounter != null) {
                    loading = loadingCounter.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // 1312 = 1024 | 256 | 32 covers the offline value.
            if ((l & 1312L) != 0L) {
                androidx.databinding.ObservableBoolean offline;
                if (homeViewModel != null) {
                    offline = homeViewModel.isOffline();
                } else {
                    offline = null;
                }
                // Re-points local field 5 so later offline changes set bit 32.
                this.updateRegistration(5, offline);
                // Tabs show unless offline. A missing view model or observable counts as online,
                // so the tabs stay visible.
                tabsVisible = !(offline != null ? offline.get() : false);
            } else {
                tabsVisible = false;
            }
        } else {
            loading = false;
            tabsVisible = false;
        }
        long presenterDirty = l & 1536L;
        if ((l & 1024L) != 0L) {
            // Runs only on a full rebind: it installs the click listener on the toolbar and passes
            // visibility false for the content container.
            this.appToolbar.setViewState(this.clickListener);
            ViewExtensionsKt.animateVisibility(this.contentContainer, false, null, null);
        }
        if ((1280L & l) != 0L) {
            this.appToolbar.setViewModel(homeViewModel);
            this.ixtaVoLayout.setModel(homeViewModel);
        }
        if ((1312L & l) != 0L) {
            ViewExtensionsKt.animateVisibility(this.genderTab, tabsVisible, null, null);
        }
        if (presenterDirty != 0L) {
            // Uses the presenter snapshot taken above, so a presenter set during the pass waits
            // for the next one.
            this.quaroVexBanner.setItem(quaroVexViewModel);
        }
        if (adapterDirty != 0L) {
            this.quaroVexBanner.setModel(quaroVexBanner);
        }
        if ((l & 1288L) != 0L) {
            // A missing view model or counter yields false here.
            this.progressBarBinding.setEnabledFlag(loading);
        }
        // Children run after receiving their inputs, so the values set above are applied in this
        // same pass.
        executeBindingsOn(this.appToolbar);
        executeBindingsOn(this.progressBarBinding);
        executeBindingsOn(this.quaroVexBanner);
        executeBindingsOn(this.genderTutorial);
        executeBindingsOn(this.ixtaVoLayout);
        executeBindingsOn(this.splashLayout);
    }
}
