/*
 * Binds a Boolean to the visibility of a progress bar inside a constraint layout. setValue stores
 * the value and sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings
 * passes the unboxed value to setVisible, along with the fixed arguments 300 and 200.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import adapters.BindingAdapters;

public final class LoadingBinding extends ToggleBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the value changed and bit 2 a full rebind; the constructor's invalidateAll sets
     * bit 2 so the first pass runs.
     */
    public long mDirtyFlags;
    public final ProgressBar mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline, 2);
    }

    public LoadingBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) objArr[1];
        this.mboundView1 = progressBar;
        progressBar.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable is registered in this binding, so no field change requests a rebind.
        return false;
    }

    @Override
    public final void setValue(Boolean bool) {
        this.value = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.value;
        long j2 = j & 3;
        // safeUnbox turns a null value into false, so an unset value passes false to setVisible.
        boolean z = j2 != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        if (j2 != 0) {
            BindingAdapters.setVisible(this.mboundView1, z, 300, 200);
        }
    }
}
