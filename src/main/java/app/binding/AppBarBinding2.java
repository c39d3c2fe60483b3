/*
 * Binds an app-bar layout that has no variables. The constructor maps the root and three views
 * found by id into the superclass, and the dirty flags only record whether a rebind is pending.
 * executeBindings just clears those flags, since no view depends on data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

public final class AppBarBinding2 extends AppBarBinding3 {
    /**
     * Maps layout view ids to slots in the array that mapBindings returns; slots 1 to 3 here match
     * the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, final Object object, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public AppBarBinding2(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, AppBarBinding2.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AppBarBinding2(final View view, final DataBindingComponent dataBindingComponent, final Object[] a0) {
        // Slot 0 is the CoordinatorLayout root; slots 1 to 3 are filled through sViewsWithIds.
        super(dataBindingComponent, view, (AppBarLayout) a0[1], (Toolbar) a0[2], (FrameLayout) a0[3]);
        ((CoordinatorLayout) a0[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil find it again from the
        // root view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        AppBarBinding2.sViewsWithIds.put(R.id.app_bar, 1);
        AppBarBinding2.sViewsWithIds.put(R.id.app_toolbar, 2);
        AppBarBinding2.sViewsWithIds.put(R.id.flutter_view_container, 3);
    }
}
