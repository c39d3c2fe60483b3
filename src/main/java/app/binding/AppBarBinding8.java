/*
 * Binds a layout whose root is a CoordinatorLayout holding an app bar, a collapsing toolbar, a
 * toolbar and a frame container, and it has no variables to bind. The public constructor resolves
 * the views into a five-slot array using viewIdMap. The private constructor passes the toolbar to
 * ToolbarBinding8, clears the root's tag and registers itself on the root view. After that,
 * dirtyFlags only records whether the single, empty binding pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.ja.catalogue.R;

public final class AppBarBinding8 extends ToolbarBinding8 {
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, so these ids start at slot
     * 1, and the size 5 passed to mapBindings must be larger than the highest slot, 4.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.collapsing_toolbar, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.container, 4);
    }

    public AppBarBinding8(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, viewIdMap));
    }

    private AppBarBinding8(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (Toolbar) bindings[3]);
        // Every bit is set at first; invalidateAll below narrows this to the single bit 1.
        this.dirtyFlags = -1;
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        // The app bar, collapsing toolbar and container are read only into locals and are not kept
        // on the binding.
        FrameLayout container = (FrameLayout) bindings[4];
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        // Storing itself under R.id.dataBinding lets the data binding library find this binding
        // again from its root view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings just clears it because there are no values
            // to apply.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object localFieldId, int state) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
