/*
 * Abstract binding for the bank account input form. It holds the app bar, content container,
 * toolbar, name guideline, register button and bank name label. It also holds five entries (name,
 * number, account number, branch code and deposit type), each a TextInputEditText with its
 * TextInputLayout, and title labels for four of them. A BankAccountInputViewModel is kept in
 * viewData, which a concrete subclass sets through setViewData; inflate builds the binding from
 * the bank input form layout.
 */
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

public abstract class CardFormBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * The argument order must match the bound views of the layout. Thirteen observed-field slots are
   * reserved in the base binding.
   */
  public CardFormBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, ConstraintLayout contentLayout, TextInputEditText nameInput,
      TextInputLayout nameInputLayout, TextInputEditText numberInput, TextInputLayout numberInputLayout,
      TextView nameTitle, TextInputEditText accountNumberInput, TextInputLayout accountNumberInputLayout,
      TextView accountNumberTitle, TextView bankNameView, TextInputEditText branchCodeInput,
      TextInputLayout branchCodeInputLayout, TextView branchCodeTitle, TextInputEditText depositTypeInput,
      TextInputLayout depositTypeInputLayout, TextView depositTypeTitle, TextView registerButton, Guideline nameGuideline,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 13);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.numberInput = numberInput;
    this.numberInputLayout = numberInputLayout;
    this.nameTitle = nameTitle;
    this.accountNumberInput = accountNumberInput;
    this.accountNumberInputLayout = accountNumberInputLayout;
    this.accountNumberTitle = accountNumberTitle;
    this.bankNameView = bankNameView;
    this.branchCodeInput = branchCodeInput;
    this.branchCodeInputLayout = branchCodeInputLayout;
    this.branchCodeTitle = branchCodeTitle;
    this.depositTypeInput = depositTypeInput;
    this.depositTypeInputLayout = depositTypeInputLayout;
    this.depositTypeTitle = depositTypeTitle;
    this.registerButton = registerButton;
    this.nameGuideline = nameGuideline;
    this.toolbar = toolbar;
  }

  public final AppBarLayout appBar;

  public final ConstraintLayout contentLayout;

  /**
   * Each input field is paired with a layout field of the same prefix, for example nameInput with
   * nameInputLayout; numberInput has no title label.
   */
  public final TextInputEditText nameInput;

  public final TextInputLayout nameInputLayout;

  public final TextInputEditText numberInput;

  public final TextInputLayout numberInputLayout;

  /**
   * Unlike the view fields, viewData is not final. It stays null until setViewData runs, and
   * getViewData returns it as stored.
   */
  public BankAccountInputViewModel viewData;

  public final TextView nameTitle;

  public final TextInputEditText accountNumberInput;

  public final TextInputLayout accountNumberInputLayout;

  public final TextView accountNumberTitle;

  public final TextView bankNameView;

  public final TextInputEditText branchCodeInput;

  public final TextInputLayout branchCodeInputLayout;

  public final TextView branchCodeTitle;

  public final TextInputEditText depositTypeInput;

  public final TextInputLayout depositTypeInputLayout;

  public final TextView depositTypeTitle;

  public final TextView registerButton;

  public final Guideline nameGuideline;

  public final Toolbar toolbar;

  public abstract void setViewData(BankAccountInputViewModel viewData);

    public BankAccountInputViewModel getViewData() {
        return viewData;
    }

    /**
     * Returns false for every id, so the form state is only set through setViewData.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates the bank input form layout through DataBindingUtil and returns the binding it
     * creates for that layout. Root may be null when attachToRoot is false.
     */
    public static CardFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_bank_input_form, root, attachToRoot);
    }
}
