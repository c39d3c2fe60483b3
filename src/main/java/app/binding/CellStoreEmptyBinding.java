/*
 * Binds a layout whose views show no bound values. The constructor maps the root and the text
 * view, and executeBindings only marks the binding clean. dirtyFlags starts at -1, is set to 1 by
 * invalidateAll and to 0 after executeBindings; hasPendingBindings reports any nonzero value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.ja.catalogue.R;

/**
 * Binding for cell_store_empty: the root layout and its message text.
 */
public final class CellStoreEmptyBinding extends LinearTextBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The text view sits at index 1 of the mapped array and the root takes index 0, which is
        // why mapBindings is asked for two views.
        VIEW_IDS.put(R.id.text, 1);
    }

    public long dirtyFlags = -1L;

    public CellStoreEmptyBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, VIEW_IDS));
    }

    private CellStoreEmptyBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (TextView) bindings[1], component);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
