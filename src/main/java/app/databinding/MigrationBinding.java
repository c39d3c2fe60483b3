/*
 * Binds a migration layout whose views have no bound values: the constructor maps four slots,
 * registers the binding on its root and invalidates it, and executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import payment.CardListViewModel;

public final class MigrationBinding extends MigrationBaseBinding {
    /**
     * Maps view ids that carry no binding tag to slots: the title to 1, the subtitle to 2 and the
     * view id to 3, while the root takes slot 0.
     */
    public static final SparseIntArray overlay2 = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        overlay2.put(R.id.migration_title, 1);
        overlay2.put(R.id.migration_subtitle, 2);
        overlay2.put(R.id.view, 3);
    }

    public MigrationBinding(View view, DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
        // Four slots: the root plus the three ids from the static map.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, overlay2);
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[1];
        View view2 = (View) bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Only the root held a binding tag to clear, since the other three views were found by id.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is never set here, as setViewModel stores
            // nothing.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.MigrationBaseBinding
    public final void setViewModel(CardListViewModel cardListViewModel) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // With no bound values, rebinding only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
