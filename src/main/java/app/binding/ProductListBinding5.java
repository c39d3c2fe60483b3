/*
 * Binds a CoordinatorLayout screen with an app bar, toolbar, RecyclerView and two description text
 * views, mapped into six slots. Only the RecyclerView and the toolbar are passed to the
 * superclass. With no variables, executeBindings just clears the flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

public final class ProductListBinding5 extends ToolbarRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slots 1 to 5 are the views listed here by id; that is why
        // mapBindings is asked for six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.description_01, 4);
        sViewsWithIds.put(R.id.description_02, 5);
    }

    public long mDirtyFlags = -1L;

    public ProductListBinding5(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ProductListBinding5(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        TextView description1 = (TextView) bindings[4];
        TextView description2 = (TextView) bindings[5];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit suffices, because only full invalidation makes this binding dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
