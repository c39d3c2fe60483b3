/*
 * Abstract binding for a bank account row. It holds title, subtitle, brand icon, chevron and
 * divider views, plus three variables: a CardListViewModel, the BankAccount shown and a selected
 * flag. Each variable has an abstract setter for a subclass and a getter that returns the stored
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.domain.BankAccount;
import payment.CardListViewModel;

public abstract class CardItemBinding2 extends ViewDataBinding {
  /**
   * Two observed-field slots are reserved in the base binding.
   */
  public CardItemBinding2(Object _bindingComponent, View _root,
      TextView titleText, ImageView brandIcon, TextView subtitleText, ImageView chevronIcon,
      View divider) {
    super(_bindingComponent, _root, 2);
    this.titleText = titleText;
    this.brandIcon = brandIcon;
    this.subtitleText = subtitleText;
    this.chevronIcon = chevronIcon;
    this.divider = divider;
  }

  public final TextView titleText;

  public final ImageView brandIcon;

  public final TextView subtitleText;

  public final ImageView chevronIcon;

  public final View divider;

  public CardListViewModel mViewModel;

  public BankAccount mCardData;

  /**
   * Stays false until setSelected is called.
   */
  public boolean mSelected;

  public abstract void setViewModel(CardListViewModel viewModel);

    public CardListViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void setCardData(BankAccount cardData);

    public BankAccount getCardData() {
        return mCardData;
    }

  public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    /**
     * Returns false for every id, so variables are only set through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
