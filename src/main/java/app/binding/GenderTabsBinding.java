/*
 * Binds a layout holding a tab bar, a divider and a view pager, with no data variables. The
 * constructor finds the views by id, tags the root with this binding and requests one rebind.
 * Because onFieldChange ignores every change and executeBindings only clears dirtyFlags, a rebind
 * writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorritor.ja.catalogue.R;

public final class GenderTabsBinding extends GenderTabsBindingBase  {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 3 of the four-slot mapBindings array hold the tab bar, divider and pager;
        // slot 0 is the root container.
        viewIds.put(R.id.gender_tab, 1);
        viewIds.put(R.id.divider, 2);
        viewIds.put(R.id.view_pager, 3);
    }

    public GenderTabsBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        Object[] args = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds);
        View divider = (View) args[2];
        TabLayout genderTabs = (TabLayout) args[1];
        ViewPager viewPager = (ViewPager) args[3];
        ConstraintLayout container = (ConstraintLayout) args[0];

        container.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no observable or variable feeds this layout.
            dirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
