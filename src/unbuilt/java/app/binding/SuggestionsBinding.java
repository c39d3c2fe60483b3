package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

/**
 * Binding that only wraps the suggestions list. It has no variables, and one dirty bit marks that
 * the first pass has not run yet.
 */
final public class SuggestionsBinding extends RecyclerBinding12 {
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.suggestions, 1);
    }

    public SuggestionsBinding(View view, f_2 component) {
        // Two slots: the root at index 0 and the RecyclerView looked up by id at index 1.
        Object[] bindings = ViewDataBinding.a0(component, view, 2, null, viewIndexes);
        super(component, view, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        W();
    }

    @Override
    public boolean O() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void W() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        c0();
    }

    @Override
    public boolean b0(Object obj, int localFieldId, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
