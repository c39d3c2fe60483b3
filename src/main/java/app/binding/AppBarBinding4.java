/*
 * Binds a coordinator layout that holds an app bar, a collapsing toolbar, a toolbar, a list, a
 * sticky header and an included progress-bar layout, with no variables of its own. mapBindings
 * fills seven slots: 0 is the root coordinator, 1 the collapsing layout, 2 the included progress
 * binding, and 3 to 6 the views listed in VIEWS_WITH_IDS. A full rebind (bit 0x1) sets the
 * included binding's enabled flag to false. executeBindings then runs the include's own pass on
 * every call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.ja.catalogue.R;

public final class AppBarBinding4 extends ContentBinding {

    /**
     * Tells mapBindings that the view in slot 1 includes the view_progressbar layout, and that the
     * binding of that layout goes into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps views that have an id but no binding expression to their slot in the views array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Only bit 0x1 is used. The starting value of -1 counts as dirty until invalidateAll narrows
     * it to 0x1.
     */
    public long dirtyFlags = -1L;

    public final FlagBindingBase progressBar;

    public AppBarBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Builds the binding from the views mapped once out of the layout.
    private AppBarBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (AppBarLayout) views[3], (CollapsingToolbarLayout) views[1], (RecyclerView) views[5], (LinearLayout) views[6], (Toolbar) views[4]);
        CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) body;
        // Clearing the tags that mapBindings read removes the binding markers from these views
        // once they have been mapped.
        collapsingLayout.setTag(null);
        ((CoordinatorLayout) views[0]).setTag(null);
        progressBar = (FlagBindingBase) views[2];
        FlagBindingBase includedProgress = progressBar;
        // Registering the include as a contained binding makes its rebind requests go through this
        // binding.
        if (includedProgress != null) {
            setContainedBinding(includedProgress);
        }
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) find
        // this instance later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include counts too, so this binding reports pending work while the progress binding
        // has any, even when its own flags are clear.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The include is invalidated at the same time, so a full rebind also refreshes the
        // progress layout's own bindings.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass instead of losing it.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only a full rebind touches the enabled flag. The include's pass below runs whichever
        // bits were set.
        if ((flags & 0x1L) != 0) {
            progressBar.setEnabledFlag(Boolean.FALSE);
        }
        executeBindingsOn(progressBar);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        String[] includedLayouts = new String[] { "view_progressbar" };
        INCLUDES.setIncludes(1, includedLayouts, new int[] { 0x2 }, new int[] { R.layout.view_progressbar });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar, 0x3);
        VIEWS_WITH_IDS.put(R.id.toolbar, 0x4);
        VIEWS_WITH_IDS.put(R.id.list, 0x5);
        VIEWS_WITH_IDS.put(R.id.stickyHeaderField, 0x6);
    }

}
