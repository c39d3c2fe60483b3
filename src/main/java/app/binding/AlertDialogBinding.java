/*
 * Binds an alert dialog layout with a title, a message, a button row and an OK button. It binds no
 * variables, so a rebind only clears its pending state. The constructor maps the views by id and
 * hands them to the parent binding. It then tags the root view with this binding and marks
 * everything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class AlertDialogBinding extends ButtonPanelBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
     * layout, so the four ids take slots 1 to 4.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.message, 2);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.button_layout, 3);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.ok_button, 4);
    }
    public long dirtyFlags;

    public AlertDialogBinding(View view, DataBindingComponent component) {
        // 5 is the slot count: the root plus the four ids in VIEW_IDS.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
    }

    private AlertDialogBinding(View view, DataBindingComponent component, Object[] objects) {
        // The slot numbers here must match VIEW_IDS: 3 is the button row, 2 the message, 4 the OK
        // button and 1 the title.
        super(component, view, (ConstraintLayout) objects[3], (TextView) objects[2], (Button) objects[4], (TextView) objects[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
        }
        return false;
    }
}
