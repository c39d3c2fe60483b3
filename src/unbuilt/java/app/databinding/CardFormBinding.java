package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bank.registration.BankAccountInputViewModel;

/**
 * Base for the card form layout binding; views are fixed at construction and only the view data is
 * replaced later.
 */
public abstract class CardFormBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public CardFormBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, ConstraintLayout contentLayout, TextInputEditText nameInput,
      TextInputLayout nameLayout, TextInputEditText numberInput, TextInputLayout numberLayout,
      TextView nameLabel, TextInputEditText expiryInput, TextInputLayout expiryLayout,
      TextView expiryLabel, TextView numberLabel, TextInputEditText securityCodeInput,
      TextInputLayout securityCodeLayout, TextView securityCodeLabel, TextInputEditText holderInput,
      TextInputLayout holderLayout, TextView holderLabel, TextView errorText, Guideline guideline,
      Toolbar toolbar) {
    // The 13 is the number of observable slots the data binding base allocates for this layout;
    // the subclass must use local field ids below it.
    super(_bindingComponent, _root, 13);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.numberInput = numberInput;
    this.numberLayout = numberLayout;
    this.nameLabel = nameLabel;
    this.expiryInput = expiryInput;
    this.expiryLayout = expiryLayout;
    this.expiryLabel = expiryLabel;
    this.numberLabel = numberLabel;
    this.securityCodeInput = securityCodeInput;
    this.securityCodeLayout = securityCodeLayout;
    this.securityCodeLabel = securityCodeLabel;
    this.holderInput = holderInput;
    this.holderLayout = holderLayout;
    this.holderLabel = holderLabel;
    this.errorText = errorText;
    this.guideline = guideline;
    this.toolbar = toolbar;
  }

  public final AppBarLayout appBar;

  public final ConstraintLayout contentLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final TextInputEditText numberInput;

  public final TextInputLayout numberLayout;

  /**
   * Set through setViewData; the concrete binding reads it during executeBindings, so assign only
   * through the setter to get a rebind.
   */
  public BankAccountInputViewModel mViewData;

  public final TextView nameLabel;

  public final TextInputEditText expiryInput;

  public final TextInputLayout expiryLayout;

  public final TextView expiryLabel;

  public final TextView numberLabel;

  public final TextInputEditText securityCodeInput;

  public final TextInputLayout securityCodeLayout;

  public final TextView securityCodeLabel;

  public final TextInputEditText holderInput;

  public final TextInputLayout holderLayout;

  public final TextView holderLabel;

  public final TextView errorText;

  public final Guideline guideline;

  public final Toolbar toolbar;

  /**
   * Implementations store the model, mark it dirty and request a rebind; passing null clears bound
   * values.
   */
  public abstract void setViewData(BankAccountInputViewModel viewData);

    public BankAccountInputViewModel getViewData() {
        return mViewData;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static CardFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_bank_input_form, root, attachToRoot);
    }
}
