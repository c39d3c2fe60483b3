/*
 * Shows or hides a progress bar according to a loading flag. setLoading stores the flag, sets
 * dirty bit 1, notifies property 114 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings clears both bits and, if either was set, passes the flag to
 * ViewVisibilityUtils.setVisible together with the values 300 and 200.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import views.ViewVisibilityUtils;

import com.dorritor.ja.catalogue.R;

public final class ProgressBindingImpl extends ProgressBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final ProgressBar progressBar;

    static {
        // The guideline is found by id at index 2, and the progress bar at index 1 comes from its
        // tag.
        viewIds.put(R.id.guideline, 2);
    }

    public ProgressBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private ProgressBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view);
        Guideline guideline = (Guideline) objects[2];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // The progress bar is held here because ProgressBinding declares no view fields.
        this.progressBar = (ProgressBar) objects[1];
        this.progressBar.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a first rebind even before setLoading is called, so the bar's initial
            // visibility follows the default value of loading, which is false.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int status) {
        return false;
    }

    @Override // app.databinding.ProgressBinding
    public final void setLoading(boolean loading) {
        // The value is written outside the lock, and executeBindings reads it after it has taken
        // the dirty bits.
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Listeners are notified of property id 114 before the rebind is requested.
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 3 = 1 | 2. For example, j = 1 after setLoading(true) and j = 2 after invalidateAll both
        // apply the current loading value.
        if ((j & 3) != 0) {
            ViewVisibilityUtils.setVisible(this.progressBar, this.loading, 300, 200);
        }
    }
}
