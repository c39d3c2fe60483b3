/*
 * Binds the payment lock layout, whose root is the only mapped view and also serves as the base's
 * ConstraintLayout. The state is only stored, and a bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.paycard.PaymentCardViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.ja.catalogue.R;

/**
 * Binding for the payment lock view: its root; the state is held for the screen.
 */
public final class LibPaymentLockBinding extends ProgressBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
    }

    public long dirtyFlags = -1L;

    public LibPaymentLockBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, VIEW_IDS));
    }

    private LibPaymentLockBinding(View view, DataBindingComponent component, Object[] bindings) {
        // bindings[0] is the root; it is passed as the ConstraintLayout and then untagged.
        super(component, view, (ConstraintLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setState(PaymentCardViewModel paymentCardViewModel) {
        // Setting the state neither marks a field dirty nor requests a rebind.
        this.state = paymentCardViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronized because invalidateAll and executeBindings both write dirtyFlags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass even though executeBindings has nothing to apply.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
