/*
 * Binds a selectable saved-card row. It shows the card's brand name, expiry, holder and masked
 * number, sets the brand icon from the CardBrand, and checks the radio button when the view
 * model's cardId equals the card's id. It lifts the row with an elevation and sets divider
 * visibility from the selected flag. Each setter and the cardId observer set a bit in mDirtyFlags
 * and request a rebind; executeBindings then updates only the views fed by changed inputs. The
 * bits are 0x1 cardId, 0x2 card, 0x4 view model, 0x8 card style, 0x10 selected and 0x20 full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.dorritor.ja.catalogue.R;

import adapters.BindingAdapters;
import adapters.TextBindingUtils;
import app.payment.CreditCardDetail;
import views.ViewVisibilityUtils;
import app.forms.CardBrand;
import payment.CardListViewModel;

@SuppressWarnings("unchecked")
public final class SelectableCardItemBinding extends SelectableCardBinding {
  /**
   * The container and separator views have ids but no bound expressions, and mapBindings places
   * them at indices 8 and 9 of the ten-slot array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.container, 8);
    sViewsWithIds.put(R.id.separator, 9);
  }
  

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  public long mDirtyFlags = -1L;

  public SelectableCardItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  /**
   * Index 0 is the root ConstraintLayout, kept as mboundView0 for its elevation. The others map as
   * title 1, number 2, name 3, expiry 4, icon 5, radio 6 and divider 7.
   */
  private SelectableCardItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[1], (ImageView) bindings[5]
      , (TextView) bindings[4], (TextView) bindings[3]
      , (TextView) bindings[2], (RadioButton) bindings[6]
      , (View) bindings[7]);
    this.titleText.setTag(null);
    this.brandIcon.setTag(null);
    this.expiryText.setTag(null);
    this.nameText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.numberText.setTag(null);
    this.radioButton.setTag(null);
    this.divider.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  /**
   * Only slot 0, the view model's cardId, is observed; its changes cause the radio check to be
   * recomputed.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCardId((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCardId(ObservableField<String> ViewModelCardId, int fieldId) {
    // field id 0 stands for any property
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks 0x2, which drives the four texts and the radio check.
   */
  @Override
  public final void setCard(CreditCardDetail Card) {
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  /**
   * Marks 0x10, which drives the elevation and divider visibility.
   */
  @Override
  public final void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
  /**
   * Marks 0x8, which drives only the brand icon.
   */
  @Override
  public final void setCardStyle(CardBrand CardStyle) {
    this.mCardStyle = CardStyle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }
  /**
   * Marks 0x4 so the observer moves to the new view model's cardId and the radio check is
   * recomputed.
   */
  @Override
  public final void setViewModel(CardListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  /**
   * Takes and clears the dirty bits under the lock, so changes during the pass schedule another
   * one.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.payment.CreditCardDetail card = mCard;
    payment.CardListViewModel viewModel = mViewModel;
    app.forms.CardBrand cardStyle = mCardStyle;
    boolean selected = mSelected;
    java.lang.String cardGetBrandDisplayName;
    boolean cardSelected;
    java.lang.String cardGetFormattedExpiration;
    java.lang.String cardGetHolder;
    java.lang.String cardGetMaskedCardNumber;

    // 0x27 covers cardId, card, view model and full refresh, each of which can change the radio
    // state.
    if ((dirtyFlags & 0x27L) != 0) {


        // The card texts are read only when the card changed or on a full refresh. When only
        // cardId changed they stay null, but the text views are skipped because 0x22 is clear.
        if ((dirtyFlags & 0x22L) != 0 && card != null) {
                  // read card.brandDisplayName
                  cardGetBrandDisplayName = card.getBrandDisplayName();
                  // read card.formattedExpiration
                  cardGetFormattedExpiration = card.getFormattedExpiration();
                  // read card.holder
                  cardGetHolder = card.getHolder();
                  // read card.maskedCardNumber
                  cardGetMaskedCardNumber = card.getMaskedCardNumber();
        } else {
                  cardGetBrandDisplayName = null;
                  cardGetFormattedExpiration = null;
                  cardGetHolder = null;
                  cardGetMaskedCardNumber = null;
        }

              // read card != null ? card.getCardId() : null
              java.lang.String cardGetCardId = ((card != null) ? (card.getCardId()) : (null));

                androidx.databinding.ObservableField<java.lang.String> viewModelCardId = null;
                if (viewModel != null) {
                  // read viewModel.cardId
                  viewModelCardId = viewModel.getCardId();
                }
                updateRegistration(0, viewModelCardId);


                // read viewModel.cardId.get() == card.cardId
                java.lang.String viewModelCardIdGet = ((viewModelCardId != null) ? (viewModelCardId.get()) : (null));
                // Ids are matched with equals, and two null ids count as a match. Example: a
                // cardId of "A" with a card id of "A" checks the radio, and "A" with "B" unchecks
                // it; with no view model and no card, both sides are null, so the radio is
                // checked.
                cardSelected = (viewModelCardIdGet != null) ? viewModelCardIdGet.equals(cardGetCardId) : (cardGetCardId == null);
    } else {
        cardSelected = false;
        cardGetFormattedExpiration = null;
        cardGetMaskedCardNumber = null;
        cardGetBrandDisplayName = null;
        cardGetHolder = null;
    }
          // read cardStyle != null ? cardStyle.imageRes : 0
          int cardStyleGetImageRes = (dirtyFlags & 0x28L) != 0 && cardStyle != null ? cardStyle.getImageRes() : 0;

    // 0x30 means selected or full refresh. An unselected row gets the card-list elevation
    // dimension, and a selected one gets 0.
    long selectedDirtyFlags = dirtyFlags & 0x30L;
    float mboundView0Elevation = 0f;
    if (selectedDirtyFlags != 0) {
        if(selectedDirtyFlags != 0) {
            if(selected) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // read !selected ? @dimen/lib_payment_card_list_elevation : 0f
            if (!selected) {
                mboundView0Elevation = mboundView0.getResources().getDimension(R.dimen.lib_payment_card_list_elevation);
            }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      TextBindingUtils.setText(this.titleText, cardGetBrandDisplayName);
      TextBindingUtils.setText(this.expiryText, cardGetFormattedExpiration);
      TextBindingUtils.setText(this.nameText, cardGetHolder);
      TextBindingUtils.setText(this.numberText, cardGetMaskedCardNumber);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.brandIcon.setImageResource(cardStyleGetImageRes);
    }
    // Elevation is set only on API 21 and up, where View.setElevation exists. The divider's
    // visibility follows the selected flag.
    if ((dirtyFlags & 0x30L) != 0) {
      if(getBuildSdkInt() >= 21) {
        this.mboundView0.setElevation(mboundView0Elevation);
      }
      ViewVisibilityUtils.setVisibility(this.divider, selected, null, null);
    }
    if ((dirtyFlags & 0x27L) != 0) {
      BindingAdapters.setChecked(this.radioButton, cardSelected);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * 0x20 falls in every mask used by executeBindings (0x27, 0x22, 0x28 and 0x30), so one pass
   * refreshes every view.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

}
