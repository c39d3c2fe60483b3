/*
 * Binds a bank-agreement view model to a terms screen: the bank-name text, the title text, the
 * visibility of the divider and bank-name view, and two click targets. Setting the model, or a
 * change in its bank-name or terms-accepted observable, sets dirty bits. executeBindings takes and
 * clears those bits under the lock, then updates only the views the bits touch. Clicks come back
 * through ClickHandler to onClick, which pushes an AnalyticsEvent into one of two model streams.
 * Bit 8 is set only by invalidateAll, which the constructor calls, so the click listeners are
 * attached on the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bank.registration.BankAgreementViewModel;
import app.events.AnalyticsEvent;
import callback.ClickHandler;
import adapters.BindingAdapters;

public final class BankPayTermsBinding extends ToolbarBinding implements ClickHandler.ClickCallback {
    /**
     * Layout ids of views that have no bound expression, each paired with its slot in the array
     * that mapBindings fills (8 slots in all).
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mCallback14;
    public final ClickHandler mCallback15;
    /**
     * Dirty bits: 1 means the bank-name field changed, 2 the terms-accepted field changed, 4 the
     * model was replaced and 8 a full rebind. Bits 16 and 32 are set only inside executeBindings,
     * to record whether terms are accepted.
     */
    public long mDirtyFlags;
    public final TextView bankNameView;
    public final TextView termsView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.agreement_button_view, 7);
    }

    public BankPayTermsBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private BankPayTermsBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots 1, 2 and 6 become the inherited title view, divider and toolbar; slot 0 is the
        // root layout.
        super(component, view, (TextView) objArr[1], (View) objArr[2], (Toolbar) objArr[6]);
        // Every bit is set so the binding counts as pending until invalidateAll narrows the mask
        // to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.divider.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[3];
        this.bankNameView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[4];
        this.termsView = textView2;
        textView2.setTag(null);
        // Tagging the root with this binding lets code that holds only the view get the binding
        // back.
        view.setTag(R.id.dataBinding, this);
        // Id 2 stands for the terms text and id 1 for the bank name text. onClick branches on
        // these ids.
        this.mCallback15 = new ClickHandler(this, 2);
        this.mCallback14 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        // Id 1 emits into getOpenTermsBank and id 2 into getOpenBankInputForm; any other id, or a
        // missing model, does nothing.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            BankAgreementViewModel model = this.toolbarModel;
            if (!(((model != null ? 1 : 0) & 1) != 0)) {
                return;
            }
            model.getOpenBankInputForm().onNext(AnalyticsEvent.INSTANCE);
            return;
        }
        BankAgreementViewModel model2 = this.toolbarModel;
        if (!(((model2 != null ? 1 : 0) & 1) != 0)) {
            return;
        }
        model2.getOpenTermsBank().onNext(AnalyticsEvent.INSTANCE);
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Local id 0 is the bank-name field and 1 the terms-accepted field, as registered in
        // executeBindings. Only a whole-object change (field id 0) marks the matching bit, and
        // returning true requests a rebind.
        if (i2 == 0) {
            ObservableField bankNameField = (ObservableField) obj;
            if (i3 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i2 != 1) {
            return false;
        } else {
            ObservableBoolean availableField = (ObservableBoolean) obj;
            if (i3 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void setToolbarModel(BankAgreementViewModel model) {
        this.toolbarModel = model;
        synchronized (this) {
            // Bit 4 makes executeBindings re-read both observables from the new model and register
            // them again.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during the rebind sets fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BankAgreementViewModel model = this.toolbarModel;
        long j2 = j & 15;
        ObservableField bankNameField;
        String str3;
        String str;
        boolean z;
        if (j2 != 0) {
            // Mask 13 is bits 1, 4 and 8: the bank-name text is rebuilt only when the field, the
            // model or everything changed. A null model or field passes a null name into the
            // format.
            if ((j & 13) != 0) {
                bankNameField = model != null ? model.getBankName() : null;
                updateRegistration(0, bankNameField);
                str3 = bankNameField != null ? (String) bankNameField.get() : null;
                str = this.bankNameView.getResources().getString(R.string.text_uqpay_bankpay_bank_terms_of_use, str3);
            } else {
                str = null;
                bankNameField = null;
                str3 = null;
            }
            // The terms-accepted value is read whenever any of bits 1, 2, 4 or 8 is set, because
            // it also chooses the title; a null model or field counts as false.
            ObservableBoolean availableField = model != null ? model.getTermsAccepted() : null;
            updateRegistration(1, availableField);
            z = availableField != null ? availableField.get() : false;
            if (j2 != 0) {
                // Records the choice, 32 when accepted and 16 otherwise, for the title step below.
                j = z ? j | 32 : j | 16;
            }
        } else {
            z = false;
            str = null;
            bankNameField = null;
            str3 = null;
        }
        String str2;
        // When accepted, the title embeds the bank name, read again from the model's field,
        // falling back to str3 when no field is available.
        if ((32 & j) != 0) {
            if (model != null) {
                bankNameField = model.getBankName();
            }
            updateRegistration(0, bankNameField);
            String bankName = bankNameField != null ? (String) bankNameField.get() : str3;
            str2 = this.titleView.getResources().getString(R.string.text_uqpay_bankpay_terms_of_use_description, bankName);
        } else {
            str2 = null;
        }
        long j3 = 15 & j;
        if (j3 != 0) {
            // When not accepted, the title uses the empty-bank-name description. For example, a
            // model whose terms-accepted value is false gets that title and passes false to
            // setVisible for the divider and the bank-name view.
            if (!z) {
                str2 = this.titleView.getResources().getString(R.string.text_uqpay_bankpay_terms_of_use_description_empty_bankname);
            }
        } else {
            str2 = null;
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str2);
        }
        if ((14 & j) != 0) {
            BindingAdapters.setVisible(this.divider, z, null, null);
            BindingAdapters.setVisible(this.bankNameView, z, null, null);
        }
        // Listeners are attached only on a full rebind (bit 8); later model changes keep the same
        // handlers, which look the model up at click time.
        if ((8 & j) != 0) {
            this.bankNameView.setOnClickListener(this.mCallback14);
            this.termsView.setOnClickListener(this.mCallback15);
        }
        if ((13 & j) != 0) {
            TextViewBindingAdapter.setText(this.bankNameView, str);
        }
    }
}
