/*
 * Shows or hides a progress bar inside a constraint layout according to a nullable Boolean flag,
 * and animates the change. setEnabledFlag stores the flag, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock, then
 * animates the bar when either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class LoadingBinding extends FlagBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
    }

    public final ProgressBar progressBar;
    /**
     * Starting at -1 sets every bit; the constructor's invalidateAll then replaces this with 2
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public LoadingBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);

        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);

        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int i, final Object anything, int i2) {
        return false;
    }

    @Override
    public final void setEnabledFlag(final Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing under the lock means a setter that runs during this pass sets
            // its bit again and requests a later pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabledFlag = this.enabledFlag;

        long flagChanged = dirtyFlags & 3L;
        // safeUnbox turns a null flag into false, so a null flag hides the bar. Example: after
        // invalidateAll alone dirtyFlags is 2, and 2 & 3 is nonzero, so the bar animates to match
        // the current flag.
        boolean visible = flagChanged != 0 ? ViewDataBinding.safeUnbox(enabledFlag) : false;

        if (flagChanged != 0) {
            ViewExtensionsKt.animateVisibility(this.progressBar, visible, 300, 200);
        }

    }

}
