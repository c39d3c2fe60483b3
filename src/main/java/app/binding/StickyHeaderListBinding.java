/*
 * Binds a swipe-to-refresh product list with a sticky header to a product list presenter and a
 * navigation view model. The dirty bits are 1 and 2 for the presenter's isRefreshing and
 * isRefreshEnabled observables, 4 for setViewModel, 8 for setPageState and 16 for invalidateAll.
 * executeBindings re-reads and re-registers whichever observable its bits cover and pushes the
 * values into the SwipeRefreshLayout. It attaches the scroll and refresh listeners only when bit
 * 16 is set. Refresh gestures reach the presenter through onRefreshRequested, and scroll
 * selections reach the view model through onSelected.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.catalogue.binding.RefreshAdapter;
import app.catalogue.binding.SelectAdapter;
import productlist.BaseProductListPresenter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import home.GlobalNavViewModel;

public final class StickyHeaderListBinding extends SwipeListBinding implements RefreshAdapter.RefreshListener, SelectAdapter.SelectListener {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;
    /**
     * Adapter that forwards refresh gestures to onRefreshRequested; the constructor builds it with
     * source id 1.
     */
    public final RefreshAdapter refreshListener;
    /**
     * Adapter that forwards scroll selections to onSelected; it is built with source id 2.
     */
    public final SelectAdapter pageListener;
    /**
     * Bit 16 is the only bit that attaches the listeners, so a full invalidation also re-installs
     * them.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.catalogue.binding.RefreshAdapter.RefreshListener
    public final void onRefreshRequested() {
        // The presenter is read when the gesture arrives, and if none is set the refresh is
        // dropped.
        BaseProductListPresenter productListViewModel = this.pageState;
        if (productListViewModel != null) {
            productListViewModel.refreshProducts(true, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isRefreshing observable and slot 1 holds isRefreshEnabled, matching the
        // updateRegistration calls in executeBindings; any other slot returns false.
        if (localFieldId == 0) {
            return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeRefreshEnabled((ObservableBoolean) object, fieldId);
    }

    @Override // app.catalogue.binding.SelectAdapter.SelectListener
    public final void onSelected(int position) {
        // The view model is read when the callback fires, and with none set the position is
        // dropped.
        GlobalNavViewModel globalNavViewModel = this.viewModel;
        if (globalNavViewModel != null) {
            globalNavViewModel.publishTabIndex(position);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Slot 3, the sticky header container, has no binding tag, so it is found by id.
        sparseIntArray.put(R.id.stickyHeaderField, 3);
    }

    public StickyHeaderListBinding(View root, DataBindingComponent bindingComponent) {
        // Slots 0 to 2, which are the outer FrameLayout, the SwipeRefreshLayout and the
        // RecyclerView, are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }
    private StickyHeaderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (LinearLayout) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapters are built before invalidateAll, so the first executeBindings has listeners
        // to attach.
        this.refreshListener = new RefreshAdapter(this, 1);
        this.pageListener = new SelectAdapter(this, 2);
        invalidateAll();
    }
    private boolean onChangeRefreshing(ObservableBoolean item, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how an ObservableBoolean reports
        // set; other field ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only bit 1 is set, so the next pass calls setRefreshing but leaves setEnabled and
            // the listeners alone.
            this.dirtyFlags |= 1;
        }
        return true;
    }
    private boolean onChangeRefreshEnabled(ObservableBoolean item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // app.binding.SwipeListBinding
    public final void setViewModel(GlobalNavViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in none of the masks executeBindings tests, so a new view model changes no
            // view and is only read by onSelected.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override // app.binding.SwipeListBinding
    public final void setPageState(BaseProductListPresenter pageState) {
        this.pageState = pageState;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so a new presenter re-reads both observables and moves
            // both registrations to it.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean isLoading;
        boolean isRefreshEnabled = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseProductListPresenter productListViewModel = this.pageState;
        // Mask 27 is 16|8|2|1, so every bit except 4 needs at least one observable read.
        long j = dirtyFlags & 27;
        if (j != 0) {
            ObservableBoolean refreshEnabled = null;
            if ((dirtyFlags & 25) != 0) {
                ObservableBoolean isRefreshing;
                if (productListViewModel != null) {
                    isRefreshing = productListViewModel.isRefreshing();
                } else {
                    isRefreshing = null;
                }
                // Registering slot 0 routes later changes of this observable to onFieldChange with
                // localFieldId 0, and a null value drops the previous registration.
                updateRegistration(0, isRefreshing);
                if (isRefreshing != null) {
                    isLoading = isRefreshing.get();
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 26) != 0) {
                if (productListViewModel != null) {
                    refreshEnabled = productListViewModel.isRefreshEnabled();
                }
                updateRegistration(1, refreshEnabled);
                if (refreshEnabled != null) {
                    isRefreshEnabled = refreshEnabled.get();
                }
            }
        } else {
            isLoading = false;
        }
        long j2 = 16 & dirtyFlags;
        if (j2 != 0) {
            ViewExtensionsKt.setOnScrollListener(this.recyclerView, this.pageListener);
            ViewExtensionsKt.setOnRefreshListener(this.refreshLayout, this.refreshListener);
        }
        // Example: a change to isRefreshEnabled sets bit 2, so 2 & 26 runs setEnabled, while 2 &
        // 25 is 0 and setRefreshing is skipped.
        if ((dirtyFlags & 26) != 0) {
            SwipeRefreshLayout layout = this.refreshLayout;
            layout.setEnabled(isRefreshEnabled);
        }
        if ((dirtyFlags & 25) != 0) {
            SwipeRefreshLayout layout = this.refreshLayout;
            layout.setRefreshing(isLoading);
        }
    }
}
