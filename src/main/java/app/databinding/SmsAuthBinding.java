/*
 * Drives an SMS code entry screen from a SmsAuthViewModel. The code text is bound into codeInput
 * and decides whether resendButton is enabled, and two included cells get titles and click
 * handlers. dirtyFlags bits 1 (smsCode changed), 2 (new model) and 8 (full refresh) select the
 * work in executeBindings, which then runs both included cells. Every click arrives in onClick and
 * is routed by the id given to its ClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import adapters.TextBindingUtils;
import app.onboarding.SmsAuthViewModel;
import callback.ClickHandler;
import callback.TextFocusListener;
import app.events.AnalyticsEvent;

public final class SmsAuthBinding extends SmsCodeInputBinding implements ClickHandler.ClickCallback, TextFocusListener.FocusCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags = -1L;
    /**
     * Both cells use the same included layout and differ only in the title, handler and hidden
     * state set on them.
     */
    public final TextBinding firstSmsCell;
    public final TextBinding secondSmsCell;
    public final Button resendButton;
    public final ClickHandler mCallback16;
    public final ClickHandler mCallback17;
    public final TextFocusListener textFocusListener;
    public final ClickHandler mCallback18;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // Root slot 0 holds two includes of the same layout at slots 3 and 4, for five slots in
        // all.
        includedLayouts.setIncludes(0, new String[]{"lib_payment_cell_sms_auth", "lib_payment_cell_sms_auth"}, new int[]{3, 4}, new int[]{R.layout.lib_payment_cell_sms_auth, R.layout.lib_payment_cell_sms_auth});
    }

    public SmsAuthBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, null));
    }

    private SmsAuthBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the code field handed to the superclass, and slot 2 is the button.
        super(bindingComponent, view, (EditText) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        TextBinding textBinding = (TextBinding) bindings[3];
        this.firstSmsCell = textBinding;
        if (textBinding != null) {
            setContainedBinding(textBinding);
        }
        TextBinding textBinding2 = (TextBinding) bindings[4];
        this.secondSmsCell = textBinding2;
        if (textBinding2 != null) {
            setContainedBinding(textBinding2);
        }
        Button button = (Button) bindings[2];
        this.resendButton = button;
        button.setTag(null);
        this.codeInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids are 3 for the first cell, 4 for the second cell and 2 for resendButton. onClick
        // branches on these numbers, so the two places must change together.
        this.mCallback16 = new ClickHandler(this, 3);
        this.mCallback17 = new ClickHandler(this, 4);
        this.textFocusListener = new TextFocusListener(this);
        this.mCallback18 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included cell counts as pending for the whole screen.
        if (this.firstSmsCell.hasPendingBindings()) {
            return true;
        }
        if (this.secondSmsCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only bit for the one-time setup and also lies in mask 11, so a full
            // refresh redraws everything.
            this.dirtyFlags = 8L;
        }
        this.firstSmsCell.invalidateAll();
        this.secondSmsCell.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SmsAuthViewModel smsAuthViewModel = this.mViewModel;
        // The mask 11 is 8|2|1, so the code is re-read on a full refresh, a new model or a code
        // change.
        long j2 = 11 & j;
        boolean z = false;
        if (j2 != 0) {
            ObservableField smsCode = smsAuthViewModel != null ? smsAuthViewModel.getSmsCode() : null;
            updateRegistration(0, smsCode);
            if (smsCode != null) {
                str = (String) smsCode.get();
            } else {
                str = null;
            }
            // The button is enabled at 6 or more characters. For example, "12345" has length 5 and
            // stays disabled, while "123456" enables it. A null code or a missing model counts as
            // length 0.
            if ((str != null ? str.length() : 0) > 5) {
                z = true;
            }
        } else {
            str = null;
        }
        if ((8 & j) != 0) {
            this.firstSmsCell.setItem(this.mCallback16);
            // The titles are looked up from the root view's resources on each full refresh.
            this.firstSmsCell.setTitle(getRoot().getResources().getString(R.string.text_uqpay_resend_sms));
            this.secondSmsCell.setItem(this.mCallback17);
            this.secondSmsCell.setHidden();
            this.secondSmsCell.setTitle(getRoot().getResources().getString(R.string.text_uqpay_help_unsend_sms));
            this.resendButton.setOnClickListener(this.mCallback18);
            // textFocusListener is registered on codeInput, and no inverse listener is passed.
            TextBindingUtils.setTextWatcher(this.codeInput, this.textFocusListener, null);
        }
        if (j2 != 0) {
            this.resendButton.setEnabled(z);
            TextBindingUtils.setText(this.codeInput, str);
        }
        // Both cells run their own pending updates after this binding's views are done.
        executeBindingsOn(this.firstSmsCell);
        executeBindingsOn(this.secondSmsCell);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Only slot 0 (smsCode) is ever registered, and a whole-object change marks bit 1.
        if (i != 0) {
            return false;
        }
        ObservableField observableField = (ObservableField) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            z = true;
        }
        return z;
    }

    @Override
    public final void clearInput() {
    }

    @Override // app.databinding.SmsCodeInputBinding
    public final void setViewModel(SmsAuthViewModel smsAuthViewModel) {
        this.mViewModel = smsAuthViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        // Routing: id 2 (resendButton) calls verifySmsCode. Id 3 (the first cell) emits on
        // getVerifyEvent and resets getRemainingCount to 0. Id 4 (the second cell) emits on
        // getResendEvent. Other ids, or a missing model, do nothing.
        if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    SmsAuthViewModel smsAuthViewModel = this.mViewModel;
                    if (smsAuthViewModel != null) {
                        smsAuthViewModel.getResendEvent().emit(AnalyticsEvent.INSTANCE);
                    }
                }
                return;
            }
            SmsAuthViewModel smsAuthViewModel2 = this.mViewModel;
            if (smsAuthViewModel2 != null) {
                smsAuthViewModel2.getVerifyEvent().emit(AnalyticsEvent.INSTANCE);
                Integer count = 0;
                smsAuthViewModel2.getRemainingCount().set(count);
            }
            return;
        }
        SmsAuthViewModel smsAuthViewModel3 = this.mViewModel;
        if (smsAuthViewModel3 != null) {
            smsAuthViewModel3.verifySmsCode();
        }
    }
}
