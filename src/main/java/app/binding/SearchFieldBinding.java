/*
 * Hands a search field layout's text view and close button to the LabelBinding base and does no
 * data binding of its own. The constructor maps the views by id, clears the root's tag, registers
 * itself on the root view and schedules one rebind. That rebind's executeBindings only clears the
 * single dirty bit, and onFieldChange reports no change for any field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LabelBinding;
import com.dorritor.ja.catalogue.R;

public final class SearchFieldBinding extends LabelBinding  {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 receives the text view and slot 2 the close button; the base constructor takes
        // them in the opposite order, button first.
        viewIds.put(R.id.text, 1);
        viewIds.put(com.dorritor.ja.catalogue.R.id.close_button, 2);
    }

    public SearchFieldBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private SearchFieldBinding(View view, DataBindingComponent bindingComponent, Object[] args) {
        super(view, (ImageView) args[2], (TextView) args[1], bindingComponent);
        ConstraintLayout container = (ConstraintLayout) args[0];

        container.setTag(null);

        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
