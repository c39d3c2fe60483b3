/*
 * Abstract binding for the SMS code step. It holds the code EditText and an SmsAuthViewModel set
 * through setViewModel, and declares clearInput, which PaymentSmsFragmentBinding calls whenever
 * smsCode changes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.onboarding.SmsAuthViewModel;

public abstract class SmsCodeInputBinding extends ViewDataBinding {
  public SmsCodeInputBinding(Object _bindingComponent, View _root,
      EditText codeInput) {
    super(_bindingComponent, _root, 1);
    this.codeInput = codeInput;
  }

  public final EditText codeInput;

  public SmsAuthViewModel mViewModel;

  public abstract void setViewModel(SmsAuthViewModel viewModel);

    public SmsAuthViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void clearInput();

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
