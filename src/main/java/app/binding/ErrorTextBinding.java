/*
 * Binds a LinearLayout layout that has an errorText view but no variables, so the only binding
 * work is clearing a single dirty flag. The constructor maps the views, tags the root with this
 * binding and calls invalidateAll, which sets the flag and schedules a rebind; executeBindings
 * then zeroes it, which makes hasPendingBindings return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ErrorTextBinding extends EmptyBinding2 {
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.errorText, 1);
    }

    public long dirtyFlags = -1;

    public ErrorTextBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // Two slots: index 0 is the tagged root and index 1 is filled through VIEW_IDS with
        // errorText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS);
        LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object data, int state) {
        return false;
    }
}
