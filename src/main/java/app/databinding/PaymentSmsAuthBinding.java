/*
 * Binds an SMS authentication form to a SmsAuthViewModel: the confirm button, the code field and
 * its layout, three text views whose visibility follows the blocked state, and an included help
 * row. The view model's observables sit in five slots, and slot n maps to dirty bit 1 << n;
 * setSmsData sets bit 32 and invalidateAll bit 64. executeBindings recomputes each value only when
 * its own bit, 32 or 64 is set, re-registers the observable it read, writes the views, then
 * rebinds the included row. Text typed into the code field flows back through
 * smsCodeTextAttrChanged, and taps come back through onClick.
 */
package app.databinding;

import adapters.TextBindingUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.onboarding.SmsAuthViewModel;
import callback.ClickHandler;
import app.events.AnalyticsEvent;

public final class PaymentSmsAuthBinding extends SmsInputBinding implements ClickHandler.ClickCallback {
    /**
     * Sized for all eight binding slots, one of which holds the included layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public long mDirtyFlags = -1L;
    // Two-way binding: pushes the edited text back into the view model.
    public final InverseBindingListener smsCodeTextAttrChanged = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            SmsInputBinding binding = PaymentSmsAuthBinding.this;
            // Edits made while no view model is set are dropped.
            String smsCode = TextViewBindingAdapter.getTextString(binding.codeInput);
            SmsAuthViewModel smsAuthViewModel = binding.smsData;
            boolean hasModel = smsAuthViewModel != null;
            if (hasModel) {
                // The edited field text is written into phoneNumber, the same field that
                // executeBindings reads back into codeInput.
                ObservableField<String> phoneNumber = smsAuthViewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    phoneNumber.set(smsCode);
                }
            }
        }
    };
    public final TextBinding overlay1;
    public final TextView overlay2;
    public final TextView overlay3;
    public final TextView overlay4;
    public final ClickHandler confirmClickListener;
    public final ClickHandler helpClickListener;

    static {
        String[] layouts = {"lib_payment_cell_sms_auth"};
        // The include sits under the root at slot 0, goes into binding slot 7 and is inflated as
        // lib_payment_cell_sms_auth.
        sIncludes.setIncludes(0, layouts, new int[]{7}, new int[]{R.layout.lib_payment_cell_sms_auth});
    }

    public PaymentSmsAuthBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, null));
    }

    private PaymentSmsAuthBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 6 is the confirm button, slot 5 the code field and slot 4 its layout; slots 1 to 3
        // are the text views.
        super(bindingComponent, view,
                (Button) bindings[6],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4]);
        this.confirmButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.overlay1 = (TextBinding) bindings[7];
        if (this.overlay1 != null) {
            // Makes the included binding a child of this one, so its rebind requests go through
            // this binding.
            setContainedBinding(this.overlay1);
        }
        this.overlay2 = (TextView) bindings[1];
        this.overlay2.setTag(null);
        this.overlay3 = (TextView) bindings[2];
        this.overlay3.setTag(null);
        this.overlay4 = (TextView) bindings[3];
        this.overlay4.setTag(null);
        this.codeInput.setTag(null);
        this.codeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 sends confirm taps and id 2 sends help taps to onClick.
        this.confirmClickListener = new ClickHandler(this, 1);
        this.helpClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row also counts, so the pair is clean only when both are.
        if (this.overlay1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        // The included row is invalidated together with this binding so both rebind fully.
        this.overlay1.invalidateAll();
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        // An id other than 1 or 2, or a tap with no view model set, does nothing.
        if (i != 1) {
            if (i == 2) {
                SmsAuthViewModel smsAuthViewModel = this.smsData;
                boolean hasModel = smsAuthViewModel != null;
                if (hasModel) {
                    // The help listener is attached to the included row in executeBindings, so
                    // this branch runs on taps in that row.
                    smsAuthViewModel.helpEvents.onNext(AnalyticsEvent.INSTANCE);
                }
            }
        } else {
            SmsAuthViewModel smsAuthViewModel = this.smsData;
            boolean hasModel = smsAuthViewModel != null;
            if (hasModel) {
                smsAuthViewModel.requestSmsCode();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Each of slots 0 to 4 sets bit 1 << slot when the whole observable changes (field id 0),
        // while other field ids and slots return false and cause no rebind. For example, a change
        // to isProcessing in slot 2 sets bit 4.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // app.databinding.SmsInputBinding
    public final void setSmsData(SmsAuthViewModel smsAuthViewModel) {
        this.smsData = smsAuthViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SmsAuthViewModel smsAuthViewModel = this.smsData;
        int blockedVisibility;
        String phoneNumberError;
        String phoneNumberText;
        int unblockedVisibility;
        boolean phoneNumberValid;
        boolean smsCodeFocusable;
        // 127 covers all seven bits; when none is set every value keeps its default and no view
        // below is written.
        if ((127 & j) != 0) {
            // Mask 97 is 64 + 32 + 1, so the blocked state from slot 0 drives the three text
            // views.
            long blockedDirty = j & 97;
            if (blockedDirty != 0) {
                ObservableBoolean isBlocked;
                if (smsAuthViewModel != null) {
                    isBlocked = smsAuthViewModel.isBlocked();
                } else {
                    isBlocked = null;
                }
                // Registering the current observable, or null when no model is set, keeps exactly
                // the model's present object observed in this slot.
                updateRegistration(0, isBlocked);
                boolean blocked;
                if (isBlocked != null) {
                    blocked = isBlocked.get();
                } else {
                    blocked = false;
                }
                if (blockedDirty != 0) {
                    if (blocked) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                boolean notBlocked = !blocked;
                unblockedVisibility = 8;
                // For example, blocked true makes the second and third text views View.VISIBLE (0)
                // and the first View.GONE (8); blocked false reverses them, and no model counts as
                // not blocked.
                if (blocked) {
                    blockedVisibility = 0;
                } else {
                    blockedVisibility = 8;
                }
                if ((j & 97) != 0) {
                    if (notBlocked) {
                        j |= 4096;
                    } else {
                        j |= 2048;
                    }
                }
                if (notBlocked) {
                    unblockedVisibility = 0;
                }
            } else {
                blockedVisibility = 0;
                unblockedVisibility = 0;
            }

            // Mask 98 is 64 + 32 + 2; with no model or no observable the confirm button ends
            // disabled.
            if ((j & 98) != 0) {
                ObservableBoolean isPhoneNumberValid;
                if (smsAuthViewModel != null) {
                    isPhoneNumberValid = smsAuthViewModel.isPhoneNumberValid();
                } else {
                    isPhoneNumberValid = null;
                }
                updateRegistration(1, isPhoneNumberValid);
                if (isPhoneNumberValid != null) {
                    phoneNumberValid = isPhoneNumberValid.get();
                } else {
                    phoneNumberValid = false;
                }
            } else {
                phoneNumberValid = false;
            }

            // Mask 100 is 64 + 32 + 4; while processing, the layout gets the error string from
            // resources, and otherwise an empty string.
            long processingDirty = j & 100;
            if (processingDirty != 0) {
                ObservableBoolean isProcessing;
                if (smsAuthViewModel != null) {
                    isProcessing = smsAuthViewModel.isProcessing();
                } else {
                    isProcessing = null;
                }
                updateRegistration(2, isProcessing);
                boolean processing;
                if (isProcessing != null) {
                    processing = isProcessing.get();
                } else {
                    processing = false;
                }
                if (processingDirty != 0) {
                    if (processing) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                if (processing) {
                    phoneNumberError = this.codeLayout.getResources().getString(R.string.text_uqpay_error_mobile_phone_number);
                } else {
                    phoneNumberError = "";
                }
            } else {
                phoneNumberError = null;
            }

            // Mask 104 is 64 + 32 + 8. The text shown in codeInput comes from phoneNumber.
            if ((j & 104) != 0) {
                ObservableField<String> phoneNumber;
                if (smsAuthViewModel != null) {
                    phoneNumber = smsAuthViewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                updateRegistration(3, phoneNumber);
                if (phoneNumber != null) {
                    phoneNumberText = phoneNumber.get();
                } else {
                    phoneNumberText = null;
                }
            } else {
                phoneNumberText = null;
            }

            // Mask 112 is 64 + 32 + 16; the blocked observable is also registered in slot 4, so
            // the field's focusability follows it. For example, with no model isBlocked is null
            // and the field stays focusable.
            if ((j & 112) != 0) {
                ObservableBoolean isBlocked;
                if (smsAuthViewModel != null) {
                    isBlocked = smsAuthViewModel.isBlocked();
                } else {
                    isBlocked = null;
                }
                updateRegistration(4, isBlocked);
                smsCodeFocusable = !(isBlocked != null ? isBlocked.get() : false);
            } else {
                smsCodeFocusable = false;
            }
        } else {
            phoneNumberText = null;
            phoneNumberError = null;
            unblockedVisibility = 0;
            smsCodeFocusable = false;
            blockedVisibility = 0;
            phoneNumberValid = false;
        }
        if ((98 & j) != 0) {
            this.confirmButton.setEnabled(phoneNumberValid);
        }
        // Click listeners, the included row's item, hidden state and title, and the text watcher
        // for two-way binding are set only on full invalidation.
        if ((64 & j) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.overlay1.setItem(this.helpClickListener);
            this.overlay1.setHidden();
            this.overlay1.setTitle(getRoot().getResources().getString(R.string.text_uqpay_help_faq));
            TextBindingUtils.setTextWatcher(this.codeInput, null, this.smsCodeTextAttrChanged);
        }
        if ((97 & j) != 0) {
            this.overlay2.setVisibility(unblockedVisibility);
            this.overlay3.setVisibility(blockedVisibility);
            this.overlay4.setVisibility(blockedVisibility);
        }
        if ((j & 112) != 0) {
            this.codeInput.setFocusable(smsCodeFocusable);
        }
        if ((j & 104) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // an edit written back through the inverse listener does not reset the field.
            TextViewBindingAdapter.setText(this.codeInput, phoneNumberText);
        }
        if ((j & 100) != 0) {
            this.codeLayout.setError(phoneNumberError);
        }
        // Rebinds the included row in the same pass as this binding, so values set on it above are
        // applied at once.
        executeBindingsOn(this.overlay1);
    }
}
