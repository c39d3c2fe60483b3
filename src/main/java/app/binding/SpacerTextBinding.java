/*
 * Binds a constraint layout with a spacer view, a text view and a close button, and hands them to
 * the app-bar base class. It binds no variables, so the single dirty bit only records a pending
 * rebind, which executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class SpacerTextBinding extends AppBarBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 3 of the four-slot array, and slot 0 is the root layout. The
        // constructor passes the slots to the base in the order spacer, close button, text.
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.close_button, 3);
    }

    public long dirtyFlags = -1L;

    public SpacerTextBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SpacerTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root,
                (View) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                bindingComponent);


        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 1L;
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
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

}
