/*
 * Abstract binding for one selectable saved-card row. It holds the title, brand icon, expiry,
 * holder name, number, radio button and divider views, plus four variables: the CardListViewModel,
 * a CardBrand for the icon, a selected flag and the CreditCardDetail shown. A concrete subclass
 * implements the abstract setters and reads these fields when binding, while the getters return
 * them as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.payment.CreditCardDetail;
import app.forms.CardBrand;
import payment.CardListViewModel;

public abstract class SelectableCardBinding extends ViewDataBinding {
  /**
   * One observed-field slot is reserved; SelectableCardItemBinding uses it for the view model's
   * cardId.
   */
  public SelectableCardBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView brandIcon, TextView expiryText, TextView nameText,
      TextView numberText, RadioButton radioButton, View divider) {
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.brandIcon = brandIcon;
    this.expiryText = expiryText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.radioButton = radioButton;
    this.divider = divider;
  }

  public final TextView titleText;

  public final ImageView brandIcon;

  public final TextView expiryText;

  public final TextView nameText;

  public final TextView numberText;

  public final RadioButton radioButton;

  public final View divider;

  public CardListViewModel mViewModel;

  /**
   * Kept apart from mCard, so SelectableCardItemBinding can change the icon without rebinding the
   * card texts.
   */
  public CardBrand mCardStyle;

  /**
   * Stays false until setSelected is called.
   */
  public boolean mSelected;

  public CreditCardDetail mCard;

  public abstract void setViewModel(CardListViewModel viewModel);

    public CardListViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void setCardStyle(CardBrand cardStyle);

    public CardBrand getCardStyle() {
        return mCardStyle;
    }

  public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

  public abstract void setCard(CreditCardDetail card);

    public CreditCardDetail getCard() {
        return mCard;
    }

    /**
     * Returns false for every id, so variables are only set through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
