/*
 * Abstract binding base exposing a confirm button, a Material text input and its layout, plus the
 * SmsAuthViewModel held as smsData for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.onboarding.SmsAuthViewModel;

public abstract class SmsInputBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public SmsAuthViewModel smsData;

    public abstract void setSmsData(SmsAuthViewModel smsAuthViewModel);

    public SmsInputBinding(Object obj, View view, Button button, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        // Reserves five observable slots for subclasses' updateRegistration calls.
        super(obj, view, 5);
        this.confirmButton = button;
        this.codeInput = textInputEditText;
        this.codeLayout = textInputLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Generic variable setting is rejected, so smsData is assigned only through setSmsData.
        return false;
    }
}
