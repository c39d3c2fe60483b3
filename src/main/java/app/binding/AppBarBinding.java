/*
 * Binds an app bar layout whose views are located once by mapBindings: the coordinator layout sits
 * in slot 0, and three id-mapped views go to the superclass. No variables or observable fields are
 * bound, so the dirty flags only record that the first rebind is still pending. The constructor
 * ends with invalidateAll, and executeBindings just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

public final class AppBarBinding extends ItemBindingBase {

    /**
     * Each value is a slot index in the array returned by mapBindings; no id uses slot 0, which
     * holds the coordinator layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(R.id.flutter_view_container, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to bit 1.
     */
    public long mDirtyFlags = -1L;

    public AppBarBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AppBarBinding(View root, DataBindingComponent bindingComponent, Object[] appBarBindings) {
        super(bindingComponent, root, (AppBarLayout) appBarBindings[1], (Toolbar) appBarBindings[2],
                (FrameLayout) appBarBindings[3]);
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) appBarBindings[0];
        coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localField, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
