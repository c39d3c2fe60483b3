/*
 * Binds a tabbed screen with an app bar, toolbar, tab layout and view pager, plus an included
 * layout bound as a FabBinding. invalidateAll and hasPendingBindings also cover the included
 * binding, and setViewModel marks the model dirty. executeBindings forwards the model to the
 * included binding, then runs that binding's pending work in the same pass. Field changes reported
 * by the included binding only set a dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.ja.catalogue.R;

import app.productlist.ProductTabViewModel;

public final class MainScreenBinding extends TabbedPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots. The root at slot 0 contains the included view_iq_chat_button
        // layout, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_iq_chat_button"}, new int[]{1}, new int[]{R.layout.view_iq_chat_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    /**
     * Bit 1 is a change reported by the included binding, bit 2 the view model and bit 4 a full
     * invalidation; -1 starts with all bits set.
     */
    public long mDirtyFlags = -1L;

    public MainScreenBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppBarLayout) bindings[2], (FabBinding) bindings[1], (TabLayout) bindings[5], (Toolbar) bindings[4], (ViewPager) bindings[7]);
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
        View divider = (View) bindings[6];
        // Makes the included binding a child of this one, so its rebind requests are handled
        // through this binding.
        if (this.headerView != null) {
            setContainedBinding(this.headerView);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 carries a FabBinding change; any other id is ignored and
                // returns false.
                return onChangeHeaderView((FabBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderView(FabBinding binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1. That makes a rebind pending, but setModel is not called
            // again, because mask 6 excludes bit 1.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ProductTabViewModel productTabViewModel) {
        this.viewModel = productTabViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductTabViewModel viewModel = this.viewModel;

        // Mask 6 covers the view-model bit and full invalidation. After setViewModel, flags are 2
        // and 2 & 6 = 2, so the model is passed on.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerView.setModel(viewModel);
        }
        // Runs the included binding's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.headerView);
    }
}
