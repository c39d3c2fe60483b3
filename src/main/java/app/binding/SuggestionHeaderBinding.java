/*
 * Binds a suggestion header layout that has no variables: the constructor maps two views, clears
 * the root's tag and schedules a pass that only clears the dirty bit. The header view with id
 * suggestion_text_header is located but not kept in a field here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class SuggestionHeaderBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The header is found by id into slot 1; slot 0, the root, comes from its binding tag.
        sViewsWithIds.put(R.id.suggestion_text_header, 1);
    }

    public SuggestionHeaderBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private SuggestionHeaderBinding(View view, DataBindingComponent component, Object[] objArr) {
        super(component, view);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There are no variables to apply, so a pass only clears the flags to stop hasPendingBindings() reporting
        // pending changes.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
