/*
 * Binds a swipe-refresh list and an included progress-bar binding to a BaseProductListPresenter.
 * executeBindings reads three ObservableBooleans from the presenter (refresh enabled, loading
 * visible and refreshing) and registers them in slots 0 to 2. onFieldChange turns their changes
 * into bits 1, 2 and 4, and the values go to the refresh layout and the included binding. A
 * pull-to-refresh calls onRetryRequested, and a scroll-selection callback publishes the tab index
 * on the products model. The included binding is invalidated, checked and executed together with
 * this one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.catalogue.binding.RefreshAdapter;
import app.catalogue.binding.SelectAdapter;
import productlist.BaseProductListPresenter;
import app.viewmodel.ErrorAwareViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import home.GlobalNavViewModel;

public final class ProgressRefreshBinding extends RefreshListBinding
        implements RefreshAdapter.RefreshListener, SelectAdapter.SelectListener {
    /**
     * The include table covers the four slots of this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public long dirtyFlags = -1L;
    public final FlagBindingBase mboundView1;
    public final RefreshAdapter mCallback1;
    public final SelectAdapter mCallback3;

    static {
        String[] layouts = {"view_progressbar"};
        // Includes view_progressbar under the root (index 0), with its binding placed in slot 3.
        sIncludes.setIncludes(0, layouts, new int[]{3}, new int[]{R.layout.view_progressbar});
    }

    public ProgressRefreshBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ProgressRefreshBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapFields) {
        super(bindingComponent, root, (RecyclerView) mapFields[2], (SwipeRefreshLayout) mapFields[1]);
        mboundView1 = (FlagBindingBase) mapFields[3];
        // setContainedBinding runs only when the include was mapped; it attaches the included
        // binding to this one.
        if (mboundView1 != null) {
            setContainedBinding(mboundView1);
        }
        ((LinearLayout) mapFields[0]).setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 identify the refresh and selection adapters.
        mCallback1 = new RefreshAdapter(this, 1);
        mCallback3 = new SelectAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in the included binding also counts; this check runs outside the
        // lock.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // A full rebind also invalidates the included binding, so both redraw together.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int msg) {
        androidx.databinding.ObservableBoolean localFieldObject2;
        ErrorAwareViewModel.LoadingCounter loadingCounter;
        switch (fieldId) {
            case 0:
                localFieldObject2 = (androidx.databinding.ObservableBoolean) localFieldObject;
                if (msg != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 1:
                loadingCounter = (ErrorAwareViewModel.LoadingCounter) localFieldObject;
                if (msg != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 2:
                localFieldObject2 = (androidx.databinding.ObservableBoolean) localFieldObject;
                if (msg != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onRefreshRequested() {
        // The presenter is read once, so the null check and the retry call use the same reference.
        BaseProductListPresenter productListViewModel = this.mPagingState;
        if (productListViewModel != null) {
            productListViewModel.onRetryRequested();
        }
    }

    @Override
    public final void setProducts(GlobalNavViewModel products) {
        this.mProducts = products;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // Announces property id 38; setPagingState announces 78.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void onSelected(int position) {
        GlobalNavViewModel globalNavViewModel = this.mProducts;
        if (globalNavViewModel != null) {
            // The position from the scroll-selection adapter becomes the published tab index.
            globalNavViewModel.publishTabIndex(position);
        }
    }

    @Override
    public final void setPagingState(BaseProductListPresenter pagingState) {
        this.mPagingState = pagingState;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseProductListPresenter productListViewModel = this.mPagingState;
        boolean pagingStateRefreshEnabledStateGetValue;
        boolean pagingStateProgressEnabledStateGetValue;
        boolean pagingStateRefreshingStateGetValue;
        // 0x2f is bits 1, 2, 4, 8 and 32. Only a products change (16) skips reading the presenter,
        // and no view depends on products.
        if ((0x2fL & dirtyFlags) != 0L) {
            androidx.databinding.ObservableBoolean refreshingState = null;
            // 0x29 is a refresh-enabled change (1), a new presenter (8) or a full rebind (32).
            if ((dirtyFlags & 0x29L) != 0L) {
                androidx.databinding.ObservableBoolean refreshEnabledState;
                if (productListViewModel != null) {
                    refreshEnabledState = productListViewModel.isRefreshEnabled();
                } else {
                    refreshEnabledState = null;
                }
                // Re-registering moves the observer to the current presenter's field, or clears
                // the slot when the presenter is null.
                updateRegistration(0, refreshEnabledState);
                if (refreshEnabledState != null) {
                    pagingStateRefreshEnabledStateGetValue = refreshEnabledState.get();
                } else {
                    pagingStateRefreshEnabledStateGetValue = false;
                }
            } else {
                pagingStateRefreshEnabledStateGetValue = false;
            }
            // 0x2a is a loading change (2), a new presenter (8) or a full rebind (32).
            if ((dirtyFlags & 0x2aL) != 0L) {
                androidx.databinding.ObservableBoolean progressEnabledState;
                if (productListViewModel != null) {
                    progressEnabledState = productListViewModel.isLoadingVisible();
                } else {
                    progressEnabledState = null;
                }
                updateRegistration(1, progressEnabledState);
                if (progressEnabledState != null) {
                    pagingStateProgressEnabledStateGetValue = progressEnabledState.get();
                } else {
                    pagingStateProgressEnabledStateGetValue = false;
                }
            } else {
                pagingStateProgressEnabledStateGetValue = false;
            }
            // 0x2c is a refreshing change (4), a new presenter (8) or a full rebind (32).
            if ((dirtyFlags & 0x2cL) != 0L) {
                if (productListViewModel != null) {
                    refreshingState = productListViewModel.isRefreshing();
                }
                updateRegistration(2, refreshingState);
                if (refreshingState != null) {
                    pagingStateRefreshingStateGetValue = refreshingState.get();
                } else {
                    pagingStateRefreshingStateGetValue = false;
                }
            } else {
                pagingStateRefreshingStateGetValue = false;
            }
        } else {
            // These false defaults are never applied, because every setter below tests a mask
            // inside 0x2f.
            pagingStateRefreshingStateGetValue = false;
            pagingStateRefreshEnabledStateGetValue = false;
            pagingStateProgressEnabledStateGetValue = false;
        }
        if ((0x2aL & dirtyFlags) != 0L) {
            // The included binding receives the loading-visible value as its enabled flag.
            this.mboundView1.setEnabledFlag(pagingStateProgressEnabledStateGetValue);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            // The scroll and refresh listeners are attached only on a full rebind.
            ViewExtensionsKt.setOnScrollListener(this.recyclerView, this.mCallback3);
            ViewExtensionsKt.setOnRefreshListener(this.refreshLayout, this.mCallback1);
        }
        if ((0x29L & dirtyFlags) != 0L) {
            SwipeRefreshLayout layout = this.refreshLayout;
            layout.setEnabled(pagingStateRefreshEnabledStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            SwipeRefreshLayout layout = this.refreshLayout;
            layout.setRefreshing(pagingStateRefreshingStateGetValue);
        }
        // Runs the included binding after its flag has been set, so it applies the new value in
        // this same pass.
        executeBindingsOn(this.mboundView1);
    }
}
