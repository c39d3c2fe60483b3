/*
 * Shows or hides a loading overlay from the showDone flag of a PaymentCardViewModel. setState
 * stores the model and sets bit 2, invalidateAll sets bit 4, and a change reported by the observed
 * showDone sets bit 1 through onFieldChange. executeBindings re-reads showDone whenever any of
 * these bits is set, re-registers it in slot 0 so later changes reach onFieldChange, and sets the
 * root layout's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import app.paycard.PaymentCardViewModel;

public final class PaymentCardLoadingBinding extends LoadingBaseBinding {
    public static final SparseIntArray overlay2 = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout overlay1;

    static {
        // The progress bar has no binding tag, so it is found by id and placed in slot 1.
        overlay2.put(R.id.payment_card_loading, 1);
    }

    public PaymentCardLoadingBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, overlay2);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.overlay1 = constraintLayout;
        this.overlay1.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0, where showDone is registered, and only field id 0 are handled; anything
        // else returns false and no rebind happens.
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true makes data binding schedule a rebind for the new value.
        return true;
    }

    @Override // app.databinding.LoadingBaseBinding
    public final void setState(PaymentCardViewModel paymentCardViewModel) {
        this.state = paymentCardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentCardViewModel paymentCardViewModel = this.state;
        // Mask 7 covers all three bits, so any change re-reads showDone.
        long stateDirty = j & 7;
        int visibility = 0;
        if (stateDirty != 0) {
            ObservableBoolean showDone;
            if (paymentCardViewModel != null) {
                showDone = paymentCardViewModel.getShowDone();
            } else {
                showDone = null;
            }
            // Registering null when no state is set drops the old observer, so a previous model's
            // flag no longer triggers rebinds.
            updateRegistration(0, showDone);

            boolean z;
            if (showDone != null) {
                z = showDone.get();
            } else {
                z = false;
            }
            if (stateDirty != 0) {
                if (z) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }

            // Visibility is View.VISIBLE (0) when showDone is true and View.GONE (8) otherwise,
            // which includes no state set and a null showDone.
            if (!z) {
                visibility = 8;
            }
        }
        if ((j & 7) != 0) {
            this.overlay1.setVisibility(visibility);
        }
    }
}
