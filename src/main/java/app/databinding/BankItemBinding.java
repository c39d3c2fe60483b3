/*
 * Binds one bank row: the title shows the bank's name, an overlay view's visibility follows the
 * selected flag, and tapping the row sends the bank to the view model's selection stream. Each
 * setter stores its value in a field of PaymentBaseBinding2, sets its own dirty bit (view model 1,
 * selected 2, bank 4) and requests a rebind, while invalidateAll sets bit 8. executeBindings takes
 * and clears the bits under the lock, then updates only the views whose inputs changed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bank.registration.BankSearchViewModel;
import app.domain.Bank;
import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import ui.AppSettings;

public final class BankItemBinding extends PaymentBaseBinding2 implements ClickHandler.ClickCallback {
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 8 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final ClickHandler itemClickListener;
    public final View overlay1;
    public final ConstraintLayout overlay2;

    public BankItemBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots are mapped: the root layout at 0, the title at 1 and the overlay view at 2.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private BankItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1]);
        this.overlay2 = (ConstraintLayout) bindings[0];
        this.overlay2.setTag(null);
        this.overlay1 = (View) bindings[2];
        this.overlay1.setTag(null);
        this.titleView.setTag(null);
        // Registering the binding on its root view lets data binding utilities find it from that
        // view.
        view.setTag(R.id.dataBinding, this);
        // Id 1 comes back to onClick, which does not read it because the row has a single click
        // target.
        this.itemClickListener = new ClickHandler(this, 1);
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        // The fields are read at click time, so a row rebound to another bank sends the new one.
        // With no view model set the tap does nothing, and a null bank makes checkNotNullParameter
        // throw.
        BankSearchViewModel bankSearchViewModel = this.viewModel;
        Bank bankInfo = this.cardData;
        boolean z = bankSearchViewModel != null;
        if (z) {
            bankSearchViewModel.getClass();
            Intrinsics.checkNotNullParameter(bankInfo, "bank");
            bankSearchViewModel.getBankSelection().onNext(bankInfo);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.PaymentBaseBinding2
    public final void setCardData(Bank bankInfo) {
        this.cardData = bankInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // app.databinding.PaymentBaseBinding2
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override // app.databinding.PaymentBaseBinding2
    public final void setViewModel(BankSearchViewModel bankSearchViewModel) {
        this.viewModel = bankSearchViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        Boolean isVisible = this.selected;
        boolean z = false;
        Bank bankInfo = this.cardData;
        // Mask 10 is 8 + 2, so selection is re-read after a full invalidation or setSelected;
        // safeUnbox turns a null Boolean into false.
        if ((j & 10) != 0) {
            z = ViewDataBinding.safeUnbox(isVisible);
        }
        String bankName = null;
        // Mask 12 is 8 + 4; a null bank leaves bankName null, which clears the title.
        if ((j & 12) != 0 && bankInfo != null) {
            bankName = bankInfo.getBankName();
        }
        // The click listener never changes, so it is attached only on full invalidation.
        if ((j & 8) != 0) {
            this.overlay2.setOnClickListener(this.itemClickListener);
        }
        if ((j & 10) != 0) {
            AppSettings.setVisible(this.overlay1, z, null, null);
        }
        if ((12 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleView, bankName);
        }
    }
}
