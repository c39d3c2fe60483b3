/*
 * Binds a constraint layout that holds a recycler view, with no variables. mapBindings fills two
 * slots: the root at 0 and, through VIEWS_WITH_IDS, the contentLayout id at 1, which is passed to
 * the superclass as its RecyclerView. Only the full-rebind bit exists, and executeBindings only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class RecyclerContainerBinding extends RecyclerViewBinding {

    /**
     * Sends the contentLayout id to slot 1 so that mapBindings picks up the recycler view without
     * a binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    public RecyclerContainerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    // Builds the binding from the views mapped once out of the layout.
    private RecyclerContainerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        // The cast to RecyclerView requires the view with the contentLayout id to be a
        // RecyclerView in the layout.
        super(bindingComponent, root, (RecyclerView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because nothing else sets or
            // clears the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.contentLayout, 0x1);
    }

}
