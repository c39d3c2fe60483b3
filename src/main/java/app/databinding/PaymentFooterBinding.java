/*
 * Binds a footer layout that has no bound values. It maps only its root view, registers no
 * observables and does no view work when bindings execute, so its flags only track whether a pass
 * is pending.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

import payment.CardListViewModel;

public final class PaymentFooterBinding extends PaymentItemBinding {
    public long dirtyFlags = -1L;

    public PaymentFooterBinding(View view, DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
        // There is a single slot, the root.
        Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Clearing the flags is the whole pass, since no view depends on data.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.PaymentItemBinding
    public final void setItemData(CardListViewModel cardListViewModel) {
    }
}
