/*
 * Binds a product list screen that has a collapsing toolbar, tabs, a view pager, a
 * swipe-to-refresh list, a second recycler view and four included child bindings. Three setters
 * (product search model, search model and global navigation model) and eight observable local
 * fields each set a dirtyFlags bit. executeBindings snapshots the bits, reads search-mode, refresh
 * and history state, and shows or hides containers. It then passes models down to the children and
 * finally runs the children's own pending bindings. Refresh requests and selections come back
 * through onRefreshRequested and onSelected, which forward to whichever model is set at that
 * moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.catalogue.binding.RefreshAdapter;
import app.catalogue.binding.SelectAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import home.GlobalNavViewModel;
import productlist.BaseProductListPresenter;
import app.productlist.SearchViewModel;
import app.productlist.ProductSearchViewModel;

public final class ProductListBinding6 extends HomeTabsBinding implements RefreshAdapter.RefreshListener, SelectAdapter.SelectListener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    // Bit set of pending rebinds; all bits set until the first invalidateAll().
    public long dirtyFlags = -1L;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Built with this binding as its listener and id 1. It forwards swipe refreshes to
     * onRefreshRequested and is installed on the swipe layout only during a full refresh.
     */
    public final RefreshAdapter refreshListener;
    /**
     * Built with this binding as its listener and id 2, and attached to the first recycler view as
     * its scroll listener.
     */
    public final SelectAdapter searchHistoryListener;

    static {
        // Maps the 17 binding slots to included layouts. The root (index 0) includes
        // view_search_history at slot 11, index 2 includes the sort and store-inventory layouts at
        // slots 8 and 9, and index 3 includes the filter layout at slot 10.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES = includedLayouts;
        String[] searchHistoryLayouts = {"view_search_history"};
        includedLayouts.setIncludes(0, searchHistoryLayouts, new int[]{11}, new int[]{com.dorritor.ja.catalogue.R.layout.view_search_history});
        String[] sortBarLayouts = {"view_product_list_sort", "view_product_list_store_inventory"};
        includedLayouts.setIncludes(2, sortBarLayouts, new int[]{8, 9}, new int[]{com.dorritor.ja.catalogue.R.layout.view_product_list_sort, com.dorritor.ja.catalogue.R.layout.view_product_list_store_inventory});
        includedLayouts.setIncludes(3, new String[]{"view_product_list_filter"}, new int[]{10}, new int[]{com.dorritor.ja.catalogue.R.layout.view_product_list_filter});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Views located only by id (app bar, two plain views, tabs and view pager) go to slots 12
        // to 16.
        sparseIntArray.put(R.id.app_bar, 12);
        sparseIntArray.put(R.id.view1, 13);
        sparseIntArray.put(R.id.tab, 14);
        sparseIntArray.put(R.id.view2, 15);
        sparseIntArray.put(R.id.view_pager, 16);
    }

    public ProductListBinding6(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, VIEW_IDS));
    }

    private ProductListBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 11 becomes progressBinding, 10 listBinding, 9 titleImageBinding and 8
        // priceRowBinding, while slots 14 and 16 supply the tabs and view pager.
        super(bindingComponent, view, (LinearLayout) bindings[2], (ListProgressBinding) bindings[11], (ConstraintLayout) bindings[6], (ListBinding5) bindings[10], (TitleImageBinding) bindings[9], (PriceRowBinding) bindings[8], (RecyclerView) bindings[5], (LinearLayout) bindings[3], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[4], (TabLayout) bindings[14], (ViewPager) bindings[16]);
        tabContainer.setTag(null);
        // Each included binding is registered as contained, so it is treated as part of this
        // binding.
        setContainedBinding(progressBinding);
        contentContainer.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        setContainedBinding(priceRowBinding);
        setContainedBinding(titleImageBinding);
        setContainedBinding(listBinding);
        recyclerView.setTag(null);
        bottomContainer.setTag(null);
        secondRecyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.refreshListener = new RefreshAdapter(this, 1);
        this.searchHistoryListener = new SelectAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work counts whether it is in this binding or in any of the four included
        // bindings; this binding's own bits are checked first, under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (titleImageBinding.hasPendingBindings()) {
            return true;
        }
        if (priceRowBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 is the full-refresh bit, and every mask in executeBindings except 0xa000
            // includes it.
            this.dirtyFlags = 2048L;
        }
        // The children are invalidated too, so a full refresh reaches their views as well.
        listBinding.invalidateAll();
        titleImageBinding.invalidateAll();
        priceRowBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets bit 1 << n, but only when fieldId is 0; any other field id is
        // reported unhandled. For example, local field 3 (the refreshing flag registered in
        // executeBindings) sets bit 8, and the 0xa08 mask turns that into a new setRefreshing
        // call.
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 7:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                return false;
        }
    }

    @Override
    public final void onRefreshRequested() {
        SearchViewModel searchViewModel = this.mSearchViewModel;
        if (searchViewModel != null) {
            // A refresh gesture is answered with a retry on the search model; with no model set,
            // the gesture is dropped.
            searchViewModel.onRetryRequested();
        }
    }

    @Override
    public final void setGlobalNavViewModel(GlobalNavViewModel item) {
        this.mGlobalNavViewModel = item;
        synchronized (this) {
            // Bit 0x400 only feeds the progress binding, through mask 0xc00.
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void onSelected(int index) {
        GlobalNavViewModel globalNavViewModel = this.mGlobalNavViewModel;
        if (globalNavViewModel != null) {
            // The selected index is published on the global navigation model, and nothing happens
            // if no model is set.
            globalNavViewModel.publishTabIndex(index);
        }
    }

    @Override
    public final void setSearchViewModel(SearchViewModel item) {
        this.mSearchViewModel = item;
        synchronized (this) {
            // Bit 0x200 reruns the refresh reads and pushes the model to the three child bindings.
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void setProductSearchViewModel(ProductSearchViewModel item) {
        this.mProductSearchViewModel = item;
        synchronized (this) {
            // Bit 0x100 reruns the search-mode and visibility step, which reads this model's
            // fields.
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // The bits are taken and cleared together, so a change made during this pass schedules
            // another pass.
            this.dirtyFlags = 0L;
        }
        ProductSearchViewModel screenModel = this.mProductSearchViewModel;
        // The search model is used through its BaseProductListPresenter type, both for the refresh
        // flags and for the child bindings.
        BaseProductListPresenter listModel = this.mSearchViewModel;
        GlobalNavViewModel navModel = this.mGlobalNavViewModel;
        // 0x982 covers the full refresh, the product search model, the search-mode field (0x80)
        // and the history-empty field (0x02). The history bit is included because the visibility
        // results further down combine both flags.
        long searchModeFlags = dirty & 0x982L;
        boolean searchMode;
        boolean toolbarVisible;
        if (searchModeFlags != 0L) {
            ObservableBoolean searchModeField;
            if (screenModel != null) {
                searchModeField = screenModel.searchMode;
            } else {
                searchModeField = null;
            }
            // Registering slot 7 means a later change of searchMode calls onFieldChange with local
            // field 7, so bit 0x80 triggers this step again.
            updateRegistration(7, searchModeField);
            if (searchModeField != null) {
                searchMode = searchModeField.get();
            } else {
                searchMode = false;
            }
            if (searchModeFlags != 0L) {
                long branchFlags;
                long nestedFlags;
                // The branch taken is recorded in dirty: true adds 0x2000 and 0x8000, and false
                // adds 0x1000 and 0x4000. Only 0x2000 and 0x8000 are tested later, so the
                // history-empty field is read only while search mode is on.
                if (searchMode) {
                    branchFlags = dirty | 0x2000L;
                    nestedFlags = 32768L;
                } else {
                    branchFlags = dirty | 0x1000L;
                    nestedFlags = 16384L;
                }
                dirty = branchFlags | nestedFlags;
            }
            // The collapsing toolbar is shown only outside search mode.
            toolbarVisible = (dirty & 0x980L) != 0L ? !searchMode : false;
        } else {
            searchMode = false;
            toolbarVisible = false;
        }
        boolean refreshing;
        boolean refreshEnabled;
        // 0xa48 joins the refreshing (0x08) and refresh-enabled (0x40) field bits with the
        // search-model and full-refresh bits. Each flag is then reread only if its own bit or a
        // shared bit is set.
        if ((dirty & 0xa48L) != 0L) {
            if ((dirty & 0xa08L) != 0L) {
                ObservableBoolean refreshingField;
                if (listModel != null) {
                    refreshingField = listModel.isRefreshing();
                } else {
                    refreshingField = null;
                }
                // Slot 3 watches the refreshing flag, and a change to it sets bit 8.
                updateRegistration(3, refreshingField);
                if (refreshingField != null) {
                    refreshing = refreshingField.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
            if ((dirty & 0xa40L) != 0L) {
                ObservableBoolean refreshEnabledField;
                if (listModel != null) {
                    refreshEnabledField = listModel.isRefreshEnabled();
                } else {
                    refreshEnabledField = null;
                }
                // Slot 6 watches the refresh-enabled flag, and a change to it sets bit 0x40.
                updateRegistration(6, refreshEnabledField);
                if (refreshEnabledField != null) {
                    refreshEnabled = refreshEnabledField.get();
                } else {
                    refreshEnabled = false;
                }
            } else {
                refreshEnabled = false;
            }
        } else {
            refreshing = false;
            refreshEnabled = false;
        }
        long navFlags = 0xc00L & dirty;
        boolean historyEmpty;
        boolean historyListVisible;
        // Example: search mode true adds 0x2000, so this block reads historyEmpty. With
        // historyEmpty false, historyListVisible becomes true.
        if ((dirty & 0xa000L) != 0L) {
            ObservableBoolean historyEmptyField;
            if (screenModel != null) {
                historyEmptyField = screenModel.historyEmpty;
            } else {
                historyEmptyField = null;
            }
            // Slot 1 watches historyEmpty. A change sets bit 2, which falls in mask 0x982 and
            // reruns the search-mode and visibility steps.
            updateRegistration(1, historyEmptyField);
            if (historyEmptyField != null) {
                historyEmpty = historyEmptyField.get();
            } else {
                historyEmpty = false;
            }
            historyListVisible = (0x2000L & dirty) != 0L ? !historyEmpty : false;
        } else {
            historyEmpty = false;
            historyListVisible = false;
        }
        long visibilityFlags = 0x982L & dirty;
        boolean emptyViewVisible;
        // Outside search mode, both containers are hidden. In search mode, contentContainer shows
        // exactly when the history is empty and secondRecyclerView shows when it is not; for
        // example, searchMode true with historyEmpty true shows only contentContainer.
        if (visibilityFlags != 0L) {
            if (!searchMode) {
                historyListVisible = false;
            }
            emptyViewVisible = searchMode ? historyEmpty : false;
        } else {
            emptyViewVisible = false;
            historyListVisible = false;
        }
        if (navFlags != 0L) {
            // The global navigation model goes only to the progress binding.
            progressBinding.setGlobalNavViewModel(navModel);
        }
        if (visibilityFlags != 0L) {
            ViewExtensionsKt.animateVisibility(contentContainer, emptyViewVisible, null, null);
            ViewExtensionsKt.animateVisibility(secondRecyclerView, historyListVisible, null, null);
        }
        if ((0x980L & dirty) != 0L) {
            ViewExtensionsKt.animateVisibility(this.collapsingToolbar, toolbarVisible, null, null);
        }
        if ((0xa00L & dirty) != 0L) {
            // The search model is handed to three child bindings whenever it changes and on a full
            // refresh.
            priceRowBinding.setModel(listModel);
            titleImageBinding.setProductListViewModel(listModel);
            listBinding.setModel(listModel);
        }
        if ((0x800L & dirty) != 0L) {
            // Listeners are attached only on a full refresh, and the select adapter is installed
            // as the recycler view's scroll listener.
            ViewExtensionsKt.setOnScrollListener(recyclerView, this.searchHistoryListener);
            ViewExtensionsKt.setOnRefreshListener(swipeRefreshLayout, this.refreshListener);
        }
        if ((dirty & 0xa40L) != 0L) {
            SwipeRefreshLayout layout = swipeRefreshLayout;
            // Refresh-enabled and refreshing are applied separately, each under its own mask, so a
            // change to one flag does not reapply the other.
            layout.setEnabled(refreshEnabled);
        }
        if ((dirty & 0xa08L) != 0L) {
            SwipeRefreshLayout layout = swipeRefreshLayout;
            layout.setRefreshing(refreshing);
        }
        // The children run their pending bindings after this binding has passed them their models,
        // so they bind with current values.
        executeBindingsOn(listBinding);
        executeBindingsOn(titleImageBinding);
        executeBindingsOn(priceRowBinding);
        executeBindingsOn(progressBinding);
    }
}
