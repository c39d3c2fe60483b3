/*
 * Binds a coordinator-layout screen with an app bar, toolbar, tab indicator and view pager, and
 * hands these views to TabbedToolbarBinding. viewsWithIds maps the four ids to slots 1 to 4, and
 * the root takes slot 0, five slots in all. Nothing is bound by expression: invalidateAll sets one
 * flag and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorritor.ja.catalogue.R;

public final class TabPagerScreenBinding extends TabbedToolbarBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.indicator, 3);
        viewsWithIds.put(R.id.view_pager, 4);
    }

    public TabPagerScreenBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private TabPagerScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order differs from argument order. The indicator in slot 3 is passed before the
        // toolbar in slot 2, so swapping arguments here would cast the wrong view.
        super(bindingComponent, view, (AppBarLayout) objArr[1], (SmartTabLayout) objArr[3], (Toolbar) objArr[2], (ViewPager) objArr[4]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
