/*
 * Binds a purchase-options layout with no variables whose only bound view is a CheckBox, and every
 * full rebind forces that box to unchecked. The constructor maps twelve slots, clears the tags on
 * the root and the checkbox, tags the root view with this binding and calls invalidateAll.
 * invalidateAll sets the single dirty bit that executeBindings consumes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.dorritor.ja.catalogue.R;

public final class PurchaseBinding extends CheckBoxBinding5 {
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.service_description, 3);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.receipt, 4);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.receipt_icon, 5);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.notification, 6);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.notification_icon, 7);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.credit, 8);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.credit_icon, 9);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.credit_text, 10);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.purchase_button, 11);
    }

    public long dirtyFlags = -1;

    public PurchaseBinding(View view, DataBindingComponent bindingComponent) {
        // Slot 0 is the root ConstraintLayout and slot 1 the checkbox; slots 2 to 11 hold the
        // id-only views from VIEW_IDS.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_IDS));
    }

    private PurchaseBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (CheckBox) bindings[1]);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        this.checkBox.setTag(null);
        layout.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so any check the user made is undone each time the
        // binding is invalidated.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapters.setChecked(this.checkBox, false);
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
            // Assigning rather than OR-ing is enough because 1 is the only bit this class uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object data, int state) {
        return false;
    }
}
