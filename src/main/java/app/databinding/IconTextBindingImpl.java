/*
 * Concrete binding for an icon-and-text layout; the constructor maps five views, clears the bound
 * views' tags and schedules a first rebind. A change reported on observable slot 0 or a call to
 * invalidateAll sets dirty bits under the object's lock. executeBindings takes and clears those
 * bits in one synchronized step. It then empties the slot-0 registration, reloads the icon through
 * PaymentViewUtils and passes a null barcode to the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.payment.PaymentViewUtils;

import com.dorritor.ja.catalogue.R;

public final class IconTextBindingImpl extends IconTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Views without binding expressions are found by id and placed at fixed indices 3 and 4 of
        // the mapped array.
        viewIds.put(R.id.description_text, 3);
        viewIds.put(R.id.close_button, 4);
    }

    public IconTextBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Five slots: indices 0 to 2 come from tagged views (container, icon, text), and 3 and 4
        // come from viewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private IconTextBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view, ((ImageView) objects[1]), ((TextView) objects[2]), ((ConstraintLayout) objects[0]));
        ImageView iconView = (ImageView) objects[1];
        TextView textView = (TextView) objects[2];
        ConstraintLayout container = (ConstraintLayout) objects[0];
        Button closeButton = (Button) objects[4];
        TextView descriptionText = (TextView) objects[3];
        this.mDirtyFlags = -1;
        // mapBindings located these views through their tags, so once they are captured the tags
        // are cleared, and the binding itself is stored on the root below.
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 marks a full rebind, and both masks in executeBindings (31 and 21) include
            // it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int status) {
        boolean changed = false;
        // Only slot 0 is observed, so any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        ObservableField field = (ObservableField) object;
        // Only status 0 counts as a change worth a rebind; any other status leaves the flags alone
        // and returns false.
        if (status == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags together means a change that arrives during the rebind
            // sets fresh bits for another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 31 covers bits 1 to 16. For example, j = 16 after invalidateAll and j = 1 after a field
        // change both give a non-zero result.
        long anyDirty = 31 & j;
        if (anyDirty != 0) {
            // Registering null in slot 0 removes any observable previously watched there.
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if (anyDirty != 0) {
            PaymentViewUtils.loadBarcodeImage(this.iconView);
        }
        // Mask 21 is 16 | 4 | 1, so both the invalidateAll bit and the field-change bit reset the
        // text to a null barcode.
        if ((21 & j) != 0) {
            PaymentViewUtils.setFormattedBarcode(this.textView, null);
        }
    }
}
