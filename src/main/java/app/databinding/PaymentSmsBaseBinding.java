/*
 * Abstract binding for the SMS authentication screen. It holds the included send-step and
 * code-step bindings, the toolbar, and an SmsAuthViewModel that PaymentSmsFragmentBinding receives
 * through setViewModel and hands to both included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.onboarding.SmsAuthViewModel;

public abstract class PaymentSmsBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Four observed-field slots are reserved; PaymentSmsFragmentBinding uses them for
   * remainingCount, the two included bindings and smsCode.
   */
  public PaymentSmsBaseBinding(Object _bindingComponent, View _root,
      SmsCodeInputBinding codeFragment, SmsInputBinding sendFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, 4);
    this.codeFragment = codeFragment;
    this.sendFragment = sendFragment;
    this.toolbar = toolbar;
  }

  public final SmsCodeInputBinding codeFragment;

  public final SmsInputBinding sendFragment;

  public final Toolbar toolbar;

  public SmsAuthViewModel mSmsState;

  public abstract void setViewModel(SmsAuthViewModel smsState);

    /**
     * Returns false for every id, so the view model is only set through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
