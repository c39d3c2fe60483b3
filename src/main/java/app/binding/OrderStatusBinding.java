/*
 * Binds a constraint layout that holds an order-status list and an included layout, whose own
 * binding is kept as statusView. Setting the view model sets bit 1. executeBindings passes the
 * model to statusView.setState and then runs the child's pending bindings, so the child updates in
 * the same pass. invalidateAll and hasPendingBindings also cover the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

import app.orders.AppStartViewModel;

public final class OrderStatusBinding extends ItemListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include under parent slot 0 at slot 1, so mapBindings places the included
        // binding in bindings[1], which the constructor casts to StateButtonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] layoutIds = new String[]{"view_order_status_require_login"};
        int[] iArr = new int[]{1};
        int[] layouts = new int[]{R.layout.view_order_status_require_login};
        sIncludes.setIncludes(0, layoutIds, iArr, layouts);

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_status_list, 2);
    }

    public final StateButtonBinding statusView;
    public long dirtyFlags = -1L;

    public OrderStatusBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderStatusBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[2]);

        statusView = (StateButtonBinding) bindings[1];
        setContainedBinding(statusView);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        // Invalidating the child as well makes a full rebind refresh the included layout, not only
        // this binding's own views.
        statusView.invalidateAll();
        requestRebind();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // Work that is pending only in the child still counts as pending for this binding.
        if (statusView.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final boolean onFieldChange(int i, final Object anything, int i2) {
        return false;
    }

    @Override
    public final void setViewModel(final AppStartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        AppStartViewModel viewModel = this.viewModel;

        // Mask 3 covers the view-model bit and the full-rebind bit; a null model is passed to
        // setState as it is.
        if ((dirtyFlags & 3L) != 0) {
            this.statusView.setState(viewModel);
        }

        // Runs outside the mask check, so the child's own pending changes are applied on every
        // pass, even when this binding had no dirty bits.
        executeBindingsOn(this.statusView);

    }

}
