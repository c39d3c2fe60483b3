/*
 * Data-binding class for a layout with an app bar, collapsing toolbar, toolbar, title, tab strip
 * and view pager. The public constructor maps the inflated views into an array and passes five of
 * them to the superclass. It then stores itself on the root view and marks itself dirty. No
 * variables are bound, so the dirty flag only records whether executeBindings has run since the
 * last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.ja.catalogue.R;

public final class CatalogueToolbarBinding extends TabPagerBinding2 {
    /**
     * Maps view ids to slot indices in the array built by mapBindings; slot 0 is the root, so
     * indices here start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.title, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public CatalogueToolbarBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: the root at 0 plus the six ids registered above.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private CatalogueToolbarBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (AppBarLayout) bindings[1], (TabLayout) bindings[5], (TextView) bindings[4], (Toolbar) bindings[3], (ViewPager) bindings[6]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
