/*
 * Abstract binding for a payment-method row. It holds the card view, chevron, brand icon,
 * description and title views, and keeps a CardListViewModel and a PaymentMethodType.
 * CreditCardItemViewBinding sets both through the abstract setters and turns them into text, an
 * icon, chevron visibility and the enabled state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import payment.CardListViewModel;
import payment.PaymentMethodType;

public abstract class CreditCardItemBinding extends ViewDataBinding {
  /**
   * One observed-field slot is reserved; CreditCardItemViewBinding uses it for the view model's
   * authenticated field.
   */
  public CreditCardItemBinding(Object _bindingComponent, View _root,
      CardView cardView, ImageView chevronIcon, ImageView brandIcon, TextView descriptionText,
      TextView titleText) {
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.chevronIcon = chevronIcon;
    this.brandIcon = brandIcon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public final CardView cardView;

  public final ImageView chevronIcon;

  public final ImageView brandIcon;

  public final TextView descriptionText;

  public final TextView titleText;

  public CardListViewModel mViewModel;

  public PaymentMethodType mCardItem;

  public abstract void setViewModel(CardListViewModel viewModel);

    public CardListViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void setCardItem(PaymentMethodType cardItem);

    public PaymentMethodType getCardItem() {
        return mCardItem;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
