/*
 * Binds a product-list page to a BaseProductListPresenter: three ObservableBoolean states on the
 * presenter (empty, loading, error) drive an image view and a title view, and a click on the title
 * pushes reset and retry events to the presenter. Each observable has its own registration slot
 * and dirty bit, so a change in one state rebinds only the views that depend on it.
 * executeBindings snapshots and clears the dirty bits under a lock before reading the states.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.binding.ClickAdapter;
import productlist.BaseProductListPresenter;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ListPageBinding extends ListBinding5 implements ClickAdapter.ClickListener {
    /**
     * Only the list is found by id, at slot 3; the other views come from binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 empty state, 2 loading state, 4 error state, 8 presenter set, 16 full invalidation.
     */
    public long dirtyFlags;
    public final ClickAdapter clickListener;

    static {
        ListPageBinding.viewIdMap.put(R.id.list, 3);
    }

    public ListPageBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ListPageBinding.viewIdMap));
    }

    // Receives the views mapped from the layout.
    private ListPageBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view, (TextView) objects[1], (ConstraintLayout) objects[0], (RecyclerView) objects[3], (ImageView) objects[2]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // One listener with id 1, attached to the title view in executeBindings.
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int n) {
        BaseProductListPresenter productListViewModel = this.model;
        if(productListViewModel != null) {
            productListViewModel.getClass();
            SingletonHolder singletonHolder = SingletonHolder.instance;
            // Filter reset is emitted before retry, each carrying the shared
            // SingletonHolder.instance value.
            productListViewModel.getFilterResetSubject().onNext(singletonHolder);
            productListViewModel.getRetrySubject().onNext(singletonHolder);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the registration slot used in executeBindings; only fieldId 0, a change to the
        // whole ObservableBoolean, marks its bit.
        switch(index) {
        case 0: {
            androidx.databinding.ObservableBoolean observable0 = (androidx.databinding.ObservableBoolean)object;
            if(fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        case 1: {
            androidx.databinding.ObservableBoolean observable1 = (androidx.databinding.ObservableBoolean)object;
            if(fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        case 2: {
            androidx.databinding.ObservableBoolean observable2 = (androidx.databinding.ObservableBoolean)object;
            if(fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        default: {
            return false;
        }
        }
    }

    @Override
    public final void setModel(BaseProductListPresenter model) {
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(78);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localLong;
        synchronized(this) {
            localLong = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BaseProductListPresenter productListViewModel = this.model;
        boolean notEmpty = false;
        boolean notLoading = false;
        boolean noError = false;
        // 31 covers all five bits; each inner block then runs only for its own state bit, the
        // presenter bit 8 or full invalidation 16.
        if((31 & localLong) != 0) {
            if((localLong & 25) != 0) {
                androidx.databinding.ObservableBoolean emptyState = null;
                if(productListViewModel != null) {
                    emptyState = productListViewModel.getShowEmptyView();
                }
                // Re-registering moves the listener to the current presenter's observable; null
                // unregisters slot 0.
                updateRegistration(0, emptyState);

                // A null presenter or null observable counts as false, so notEmpty becomes true;
                // with the empty view shown (true), notEmpty is false.
                notEmpty = !(emptyState != null ? emptyState.get() : false);
            }
            if((localLong & 26) != 0) {
                androidx.databinding.ObservableBoolean loadingState = null;
                if(productListViewModel != null) {
                    loadingState = productListViewModel.isLoadingVisible();
                }
                updateRegistration(1, loadingState);

                notLoading = !(loadingState != null ? loadingState.get() : false);
            }
            if((localLong & 28) != 0) {
                androidx.databinding.ObservableBoolean errorState = null;
                if(productListViewModel != null) {
                    errorState = productListViewModel.isErrorVisible();
                }
                updateRegistration(2, errorState);

                noError = !(errorState != null ? errorState.get() : false);
            }
        }

        if((localLong & 26) != 0) {
            // Receives the negated loading state; with loading true, false is passed.
            ViewExtensionsKt.setInvisible(this.titleView, notLoading);
        }
        if((localLong & 28) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and makes clickability follow
            // noError: with the error view shown, noError is false and the title is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.titleView, this.clickListener, noError);
        }
        if((localLong & 25) != 0) {
            ViewExtensionsKt.setInvisible(this.imageView, notEmpty);
        }
    }
}
