/*
 * Holds a dialog layout with a title, a message and two buttons, found by id, and exposes two of
 * these views through the superclass. The binding has no variables: invalidateAll marks one bit
 * and requests a rebind, and executeBindings only clears it. Any text or click handling has to be
 * applied by the code that owns the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class DialogBinding extends ItemDetailBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 4 hold the title, message, pay-setting button and cancel button, and slot 0
        // holds the root ConstraintLayout, which makes a 5-slot array.
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.message, 2);
        viewIds.put(com.dorritor.ja.catalogue.R.id.pay_setting_button, 3);
        viewIds.put(com.dorritor.ja.catalogue.R.id.cancel_button, 4);
    }

    public DialogBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private DialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 (title) and slot 3 (pay-setting button) are both cast to TextView, so the button
        // in the layout must be a TextView or a subclass such as Button, or construction throws
        // ClassCastException.
        super(view, (TextView) bindings[1], (TextView) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here, and no view reads it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false after any
            // rebind.
            this.dirtyFlags = 0L;
        }
    }
}
