/*
 * Binds a coordinator layout holding an app bar, a toolbar and a recycler view. It has no binding
 * expressions: it maps the views and keeps the pending-work bookkeeping that ViewDataBinding
 * expects.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

public final class AppBarRecyclerBinding2 extends ToolbarListBinding {

    /**
     * Views found by id go to slots 1 to 3. Slot 0 is the root CoordinatorLayout, found through
     * its binding tag, out of four slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    public long dirtyFlags = -1L;

    public AppBarRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AppBarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[3],
                (Toolbar) bindings[2]);
        // mapped view that the binding does not keep
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used here. It keeps hasPendingBindings returning true until the
            // next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {  return false; }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only clears the flags, and that is what makes
            // hasPendingBindings return false again.
            this.dirtyFlags = 0;
        }
    }

}
