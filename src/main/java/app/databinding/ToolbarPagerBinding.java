/*
 * Binds a toolbar-and-pager layout. The toolbar, view pager and tab indicator are found by id and
 * passed to the parent, and the root is tagged with this binding. There are no variables or
 * observables, so invalidateAll sets 0x2 only to mark a pending pass. executeBindings just clears
 * the bits, and updateViews does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ToolbarPagerBinding extends TabPagerBinding {

    /**
     * The ids map to slots 1 to 3; slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(com.dorritor.ja.catalogue.R.id.toolbar, 1);
        viewIds.put(com.dorritor.ja.catalogue.R.id.view_pager, 2);
        viewIds.put(com.dorritor.ja.catalogue.R.id.indicator, 3);
    }

    public ToolbarPagerBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    private ToolbarPagerBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slots are passed in the order 3, 1, 2 (indicator, toolbar, pager) to match the parent
        // constructor's parameters.
        super(component, view,
                (SmartTabLayout) bindings[3]
                , (Toolbar) bindings[1]
                , (ViewPager) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit, including the initial -1 or the 0x2 from
            // invalidateAll, is still unconsumed.
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object n, int variable) {
        return false;
    }

    @Override
    public final void updateViews() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on state here, so the pass only resets the flags to zero.
            this.dirtyFlags = 0x0L;
        }
    }
}
