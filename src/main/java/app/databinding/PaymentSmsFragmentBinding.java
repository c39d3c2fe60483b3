/*
 * Binds the SMS authentication screen, which includes a send-step layout and a code-entry layout
 * and switches between them using SmsAuthViewModel.remainingCount. A count of 0 shows the send
 * step with one toolbar title, 1 shows the code step with another, and any other value hides both.
 * It forwards the view model to both included bindings, clears the code input when smsCode
 * changes, and runs their pending bindings in its own pass. The dirty bits are 0x1 remainingCount,
 * 0x2 send binding, 0x4 code binding, 0x8 smsCode, 0x10 view model and 0x20 full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import app.onboarding.SmsAuthViewModel;

@SuppressWarnings("unchecked")
public final class PaymentSmsFragmentBinding extends PaymentSmsBaseBinding  {
  /**
   * Declares that binding index 0, the root container, includes the send layout at index 2 and the
   * code layout at index 3, so mapBindings builds their bindings in those array slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"lib_payment_fragment_sms_send", "lib_payment_fragment_sms_code"},
      new int[] {2, 3},
      new int[] {R.layout.lib_payment_fragment_sms_send,
                R.layout.lib_payment_fragment_sms_code});
  }
  

  // dirty flag
  public long mDirtyFlags = -1L;

  /**
   * There are four binding slots: 0 is the root container, 1 the toolbar, and 2 and 3 the included
   * bindings.
   */
  public PaymentSmsFragmentBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, sIncludes, null));
  }
  private PaymentSmsFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (SmsCodeInputBinding) bindings[3], (SmsInputBinding) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[1]);
    // Makes this binding the container of both included bindings, so their rebind requests go
    // through this binding.
    setContainedBinding(this.codeFragment);
    setContainedBinding(this.sendFragment);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  /**
   * Slot 0 is remainingCount and slot 3 is smsCode, both registered in executeBindings. Slots 1
   * and 2 carry changes from the send and code bindings.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSmsStateRemainingCount((ObservableField<Integer>) object, fieldId);
        case 1 :
            return onChangeSendFragment((SmsInputBinding) object, fieldId);
        case 2 :
            return onChangeCodeFragment((SmsCodeInputBinding) object, fieldId);
        case 3 :
            return onChangeSmsStateSmsCode((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for any property
  private boolean onChangeSmsStateRemainingCount(ObservableField<Integer> SmsStateRemainingCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSendFragment(SmsInputBinding SendFragment, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
      }
    return false;
  }
  private boolean onChangeCodeFragment(SmsCodeInputBinding CodeFragment, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
      }
    return false;
  }
  private boolean onChangeSmsStateSmsCode(ObservableField<java.lang.String> SmsStateSmsCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks 0x10, which falls in every mask below, so a new view model re-registers both fields and
   * is passed to both included bindings.
   */
  @Override
  public final void setViewModel(SmsAuthViewModel SmsState) {
    this.mSmsState = SmsState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  /**
   * Takes and clears the dirty bits under the lock before reading any state.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String toolbarTitle = null;
    androidx.databinding.ObservableField<java.lang.String> smsStateSmsCode = null;
    int codeFragmentVisibility = 0;
    int sendFragmentVisibility = 0;
    app.onboarding.SmsAuthViewModel smsState = mSmsState;

    if ((dirtyFlags & 0x39L) != 0) {


        // 0x31 covers remainingCount, the view model and a full refresh. A null view model or a
        // null count unboxes to 0, which selects the send step.
        if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> smsStateRemainingCount = null;

                if (smsState != null) {
                  // read smsState.remainingCount
                  smsStateRemainingCount = smsState.getRemainingCount();
                }
                updateRegistration(0, smsStateRemainingCount);


                // read safeUnbox(smsState.remainingCount.get())
                int remainingCount = androidx.databinding.ViewDataBinding.safeUnbox(smsStateRemainingCount != null ? smsStateRemainingCount.get() : null);
                boolean remainingCountIsOne = remainingCount == 1;
                boolean remainingCountIsZero = remainingCount == 0;
          if((dirtyFlags & 0x31L) != 0) {
            if(remainingCountIsOne) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
          }
          if((dirtyFlags & 0x31L) != 0) {
            if(remainingCountIsZero) {
                    dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
            }
          }
                // the code input shows at 1, the send step at 0
                codeFragmentVisibility = remainingCountIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // Example: a remainingCount of 2 makes both checks false, so both included layouts
                // are gone and the toolbar uses the input title; a count of 0 shows the send step
                // with the authentication title.
                toolbarTitle = remainingCountIsZero ? toolbar.getResources().getString(R.string.text_uqpay_sms_authentication_title) : toolbar.getResources().getString(R.string.text_uqpay_input_sms_authentication_title);
                sendFragmentVisibility = remainingCountIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x38 covers smsCode, the view model and a full refresh. Reading the field re-registers
        // slot 3, so later smsCode changes come back as bit 0x8.
        if ((dirtyFlags & 0x38L) != 0) {


                if (smsState != null) {
                  // read smsState.smsCode
                  smsStateSmsCode = smsState.getSmsCode();
                }
                updateRegistration(3, smsStateSmsCode);

                if (smsStateSmsCode != null) {
                  // read smsState.smsCode.get()
                  java.lang.String smsStateSmsCodeGet = smsStateSmsCode.get();
                }
        }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.codeFragment.getRoot().setVisibility(codeFragmentVisibility);
      this.sendFragment.getRoot().setVisibility(sendFragmentVisibility);
      this.toolbar.setTitle(toolbarTitle);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // Each smsCode change, new view model or full refresh clears the code input through the
        // abstract clearInput.
        this.codeFragment.clearInput();
    }
    // Only a new view model or a full refresh hands the view model to the included bindings; their
    // own setters schedule their rebinds.
    if ((dirtyFlags & 0x30L) != 0) {
      this.codeFragment.setViewModel(smsState);
      this.sendFragment.setSmsData(smsState);
    }
    // Runs the included bindings' pending work in this same pass, send step first, so the whole
    // screen updates together.
    executeBindingsOn(sendFragment);
    executeBindingsOn(codeFragment);
  }
  /**
   * Also reports pending work in either included binding, since executeBindings runs their work
   * too.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sendFragment.hasPendingBindings()) {
        return true;
    }
    if (codeFragment.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * A full refresh also invalidates both included bindings before the single rebind request.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    sendFragment.invalidateAll();
    codeFragment.invalidateAll();
    requestRebind();
  }

}
