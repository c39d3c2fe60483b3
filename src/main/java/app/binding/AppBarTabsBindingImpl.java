/*
 * Binds a collapsing app bar with a toolbar, a tab strip and a pager, none of which take data
 * variables, so the binding cycle only tracks whether the first bind has run. The constructor maps
 * the inflated views, hands four of them to the parent, tags the root with this binding and calls
 * invalidateAll. The later executeBindings pass just clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class AppBarTabsBindingImpl extends FourViewBinding {

    /**
     * Maps the ids of untagged views to their slots in the bindings array; mapBindings fills slots
     * 1 to 5 by these ids.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.app_bar, 1);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.collapsing_toolbar, 2);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.toolbar, 3);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.tab, 4);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.view_pager, 5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, which
     * stays until the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public AppBarTabsBindingImpl(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private AppBarTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.quamenix.design.widget.EnhancedViewPager) bindings[5]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so a lookup from the root view
        // finds it.
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the mask is the whole pass and makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
