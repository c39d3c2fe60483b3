/*
 * Concrete binding for a suggestion header layout: a ConstraintLayout root with one text view
 * found by id and passed to the TextBinding2 parent. No data is bound. The constructor tags the
 * root and schedules one rebind, and executeBindings only clears the dirty flag, so
 * hasPendingBindings reports false afterwards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class SuggestionHeaderBinding2 extends TextBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.suggestion_text_header, 1);
    }
    public long dirtyFlags = -1;

    public SuggestionHeaderBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots are mapped: the root at 0 and the id-mapped header text at 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private SuggestionHeaderBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1] );

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so that a first pass is scheduled, even though that pass changes
        // no view.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
