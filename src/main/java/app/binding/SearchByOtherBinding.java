/*
 * Binds a product list footer that includes a search-by-other layout and shows it only when the
 * list has no results. Bit 1 means the presenter's product count changed, bit 2 that a new
 * presenter was set through setContent, and bit 4 a full refresh. executeBindings re-registers the
 * count, forwards the presenter and the visibility to the included binding, then runs that
 * binding's own pass. The included binding is also invalidated and checked for pending work
 * together with this one.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;
import com.dorritor.ja.catalogue.R;

public final class SearchByOtherBinding extends ItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags;
    public final ItemLabelBinding searchBinding;

    static {
        // Slot 0, the ConstraintLayout root, includes layout_product_list_search_by_other, whose
        // binding is placed in slot 1.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_product_list_search_by_other"}, new int[]{1}, new int[]{R.layout.layout_product_list_search_by_other});
    }

    public SearchByOtherBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDED_LAYOUTS, null));
    }

    private SearchByOtherBinding(View root, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(root, component);
        this.dirtyFlags = -1;
        this.searchBinding = (ItemLabelBinding) objects[1];
        if (this.searchBinding != null) {
            // Making the included binding a child of this one routes its rebind requests through
            // this binding.
            setContainedBinding(this.searchBinding);
        }
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResultCount(fieldId, (androidx.databinding.ObservableInt) obj);
            default:
                return false;
        }
    }

    private boolean onChangeResultCount(int fieldId, androidx.databinding.ObservableInt observable) {
        switch (fieldId) {
            // A whole-value change of the count marks bit 1, and returning true schedules a
            // rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setContent(BaseProductListPresenter productListViewModel) {
        this.content = productListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean z = false;
        androidx.databinding.ObservableInt observable;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseProductListPresenter content = this.content;
        // Mask 7 covers a count change, a new presenter and a full refresh, each of which can
        // change the visibility; for example, a count of 12 hides the included layout.
        long countDirty = 7 & flags;
        if (countDirty != 0) {
            if (content != null) {
                observable = content.getProductCount();
            } else {
                observable = null;
            }
            // Local field 0 now observes the current presenter's count; a null presenter drops the
            // registration, and the count is then taken as 0.
            updateRegistration(0, observable);
            // Visible only when the result count is zero.
            if ((observable != null ? observable.get() : 0) == 0) {
                z = true;
            }
        }
        // Mask 6 passes the presenter on only when it was replaced or on a full refresh, not on
        // count changes.
        if ((flags & 6) != 0) {
            this.searchBinding.setModel(content);
        }
        if (countDirty != 0) {
            this.searchBinding.setVisible(z);
        }
        executeBindingsOn(this.searchBinding);
    }
}
