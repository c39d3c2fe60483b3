/*
 * Binds one payment-method row: the title, description and icon of a PaymentMethodType. It shows
 * the chevron and enables the card view only for a registered card while the CardListViewModel
 * reports authenticated, and it forwards clicks to the view model. Setters and the authenticated
 * observer set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The bits are 0x1 for the
 * authenticated value, 0x2 for the card item, 0x4 for the view model and 0x8 for a full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import callback.ClickHandler;
import views.ViewVisibilityUtils;
import payment.CardListViewModel;
import payment.PaymentMethodType;

@SuppressWarnings("unchecked")
public final class CreditCardItemViewBinding extends CreditCardItemBinding implements ClickHandler.ClickCallback {

  // listeners
  public final ClickHandler mCallback2;
  // dirty flag
  public long mDirtyFlags = -1L;

  /**
   * Collects the row's five bound views by their binding index and hands the array to the private
   * constructor.
   */
  public CreditCardItemViewBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, null));
  }
  /**
   * The array order differs from the parameter order: index 0 is the card view, 1 the brand icon,
   * 2 the title, 3 the description and 4 the chevron. The root is tagged with this binding so the
   * binding can be found from the view, and invalidateAll at the end queues the first full bind.
   */
  private CreditCardItemViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (CardView) bindings[0], (ImageView) bindings[4]
      , (ImageView) bindings[1], (TextView) bindings[3]
      , (TextView) bindings[2]);
    this.cardView.setTag(null);
    this.chevronIcon.setTag(null);
    this.brandIcon.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickHandler(this, 1);
    invalidateAll();
  }
  /**
   * Called by the base binding when an observed field changes. Slot 0 is the view model's
   * authenticated field, registered in executeBindings; returning true asks for a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAuthenticated((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 so the next pass rereads authenticated and re-evaluates the enabled state.
   */
  private boolean onChangeViewModelAuthenticated(ObservableField<Boolean> ViewModelAuthenticated, int fieldId) {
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
   * Marks 0x2 so the texts, icon and chevron are refreshed, then notifies observers and schedules
   * a rebind.
   */
  @Override
  public final void setCardItem(PaymentMethodType CardItem) {
    this.mCardItem = CardItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  /**
   * Marks 0x4. A new view model means re-registering on its authenticated field, which the 0xf
   * mask below covers.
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
   * Takes and clears the dirty bits under the lock. A change that arrives during the bind sets new
   * bits and triggers another pass rather than being lost.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    payment.PaymentMethodType cardItem = mCardItem;
    payment.CardListViewModel viewModel = mViewModel;
    boolean cardViewEnabled = false;
    boolean cardItemRegistered;
    int cardItemTitle;
    int cardItemDescription;
    android.graphics.drawable.Drawable cardItemImageDrawable;

    // 0xa means card item or full refresh. Without these bits the locals keep their defaults, and
    // the views fed only by them are left untouched.
    if ((dirtyFlags & 0xaL) != 0) {

        // read cardItem != PaymentMethodType.UNREGISTER_CREDITCARD
        cardItemRegistered = cardItem != PaymentMethodType.UNREGISTER_CREDITCARD;
        int cardItemImage;
        if (cardItem != null) {
          // read cardItem.title
          cardItemTitle = cardItem.getTitle();
          // read cardItem.image
          cardItemImage = cardItem.getImage();
          // read cardItem.description
          cardItemDescription = cardItem.getDescription();
        } else {
          cardItemTitle = 0;
          cardItemImage = 0;
          cardItemDescription = 0;
        }
        cardItemImageDrawable = getRoot().getContext().getDrawable(cardItemImage);
    } else {
        cardItemImageDrawable = null;
        cardItemRegistered = false;
        cardItemTitle = 0;
        cardItemDescription = 0;
    }
    boolean viewModelAuthenticatedGet;
    // Any bit in 0xf rereads authenticated. updateRegistration moves the observer from the old
    // field to the new one, or drops it when the view model or its field is null, in which case
    // the value reads as false.
    if ((dirtyFlags & 0xfL) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAuthenticated = null;

        if (viewModel != null) {
          // read viewModel.authenticated
          viewModelAuthenticated = viewModel.getAuthenticated();
        }
        updateRegistration(0, viewModelAuthenticated);


        // read safeUnbox(viewModel.authenticated.get())
        viewModelAuthenticatedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAuthenticated != null ? viewModelAuthenticated.get() : null);
    if((dirtyFlags & 0xfL) != 0) {
      if(viewModelAuthenticatedGet) {
                dirtyFlags |= 0x20L;
      }
      else {
                dirtyFlags |= 0x10L;
      }
    }
    } else {
        viewModelAuthenticatedGet = false;
    }
    // When only authenticated changed, the 0xa block was skipped and cardItemRegistered is still
    // false, so it is recomputed from mCardItem here. Example: dirty bits 0x1 with authenticated
    // now true set 0x20, the registered check runs, and the card view is enabled if the item is
    // not UNREGISTER_CREDITCARD.
    if ((dirtyFlags & 0x20L) != 0) {
        cardItemRegistered = cardItem != PaymentMethodType.UNREGISTER_CREDITCARD;
    }
    // enabled only when authenticated and the item is a registered card
    if ((dirtyFlags & 0xfL) != 0 && viewModelAuthenticatedGet) {
        cardViewEnabled = cardItemRegistered;
    }
    // The click listener is attached only on a full refresh, since mCallback2 never changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.cardView.setOnClickListener(mCallback2);
    }
    // Enabled stays false unless authenticated is true and the item is registered.
    if ((dirtyFlags & 0xfL) != 0) {
      this.cardView.setEnabled(cardViewEnabled);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewVisibilityUtils.setVisibility(this.chevronIcon, cardItemRegistered, null, null);
      this.brandIcon.setImageDrawable(cardItemImageDrawable);
      this.descriptionText.setText(cardItemDescription);
      this.titleText.setText(cardItemTitle);
    }
  }

  // callback impls
  @Override
  public final void onClick(android.view.View callbackArg_0, int sourceId) {
    // viewModel
    payment.CardListViewModel viewModel = mViewModel;
    // cardItem
    payment.PaymentMethodType cardItem = mCardItem;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A null view model ignores the click. A null item is passed through to onItemClicked as is.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.onItemClicked(cardItem);
    }
  }
  /**
   * True while any dirty bit remains, that is, between a setter or field change and the next
   * executeBindings.
   */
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
   * Replaces all bits with 0x8, which falls inside the 0xa, 0xf and 0x8 masks, so one pass rebinds
   * every view and the click listener.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

}
