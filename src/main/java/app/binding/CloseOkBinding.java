/*
 * Binds a panel with a close button, a store icon, a title and an OK button, none of which has a
 * binding expression. mapBindings fills five slots: the root constraint layout at 0 and the four
 * views with ids at 1 to 4, taken from SPARSE_VIEWS. executeBindings only clears the dirty flag.
 * The binding therefore gives typed access to these views and does not set any values on them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class CloseOkBinding extends ButtonPanelBinding {

    /**
     * Maps each view that has an id to its slot in the array that is passed to the superclass.
     */
    public static final SparseIntArray SPARSE_VIEWS;

    /**
     * Only bit 0x1 is used, and only to signal a full rebind.
     */
    public long dirtyFlags = -1L;

    public CloseOkBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, SPARSE_VIEWS));
    }

    // Builds the binding from the views mapped once out of the layout.
    private CloseOkBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (ImageView) views[1], (Button) views[4], (ImageView) views[2], (TextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll sets 0x1 and only executeBindings clears it.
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
        // There are no expressions to evaluate, so the pass only clears the flag, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.close_button, 0x1);
        SPARSE_VIEWS.put(R.id.store_icon, 0x2);
        SPARSE_VIEWS.put(com.dorritor.ja.catalogue.R.id.title, 0x3);
        SPARSE_VIEWS.put(R.id.ok_button, 0x4);
    }

}
