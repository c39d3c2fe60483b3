/*
 * Binds the withdrawal view's title label, check box and action button. They are found by id and
 * handed to CheckableButtonBinding's constructor. setItem stores the view model, and a rebind only
 * resets the dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.CheckableButtonBinding;
import app.startup.StartupViewModel;
import com.dorritor.ja.catalogue.R;

/**
 * Binding for the withdrawal view: its title, check box and action button; the item is held for the screen.
 */
public final class ViewWithdrawalFromAppMembershipBinding extends CheckableButtonBinding {
    /**
     * Each value is a slot in the array that mapBindings returns; slot 0 is the root, so the ids
     * fill slots 1 to 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleLabel, 1);
        VIEW_IDS.put(R.id.checkBox, 2);
        VIEW_IDS.put(R.id.actionButton, 3);
    }

    public long dirtyFlags = -1L;

    public ViewWithdrawalFromAppMembershipBinding(View view, DataBindingComponent component) {
        // The size is 4: the root plus the three ids in VIEW_IDS.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private ViewWithdrawalFromAppMembershipBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Each cast must match the view type declared at that id in the layout; a mismatch throws
        // ClassCastException here.
        super(component, view, (TextView) bindings[1], (CheckBox) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(StartupViewModel item) {
        // Only stores the view model; no dirty flag is set and no rebind is requested.
        this.item = item;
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
        // No observable fields are tracked, so no change ever reports a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
