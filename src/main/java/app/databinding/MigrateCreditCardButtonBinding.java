/*
 * Binds the migrate button, which is enabled according to the CardListViewModel's cardId text. On
 * click it records a tracking event, finds the card with that id in the view model's card list,
 * emits it on the selected-card subject and then clears cardId. The item setter and the cardId
 * observer set bits in mDirtyFlags (0x1 cardId, 0x2 item, 0x4 full refresh) and request a rebind;
 * executeBindings consumes them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.dorritor.ja.catalogue.R;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import callback.ClickHandler;
import app.payment.CreditCardDetail;
import kotlin.jvm.internal.Intrinsics;
import payment.CardListViewModel;
import subjects.StateSubject;
import text.Strings;
import tracking.Tracker;

@SuppressWarnings("unchecked")
public final class MigrateCreditCardButtonBinding extends PaymentBaseBinding implements ClickHandler.ClickCallback {

  // views
  public final Button mboundView1;
  // listeners
  public final ClickHandler mCallback1;
  // dirty flag
  public long mDirtyFlags = -1L;

  /**
   * Maps two views: index 0 is the root LinearLayoutCompat, whose tag is cleared, and index 1 is
   * the button. The root is tagged with this binding, and invalidateAll queues the first bind.
   */
  public MigrateCreditCardButtonBinding(View root, DataBindingComponent bindingComponent) {
    super(root, bindingComponent);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }
  /**
   * Slot 0 is the cardId field registered in executeBindings. Any other slot returns false and
   * triggers no rebind.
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
   * Stores the view model in the inherited item field, marks 0x2 and schedules a rebind. Observers
   * are notified under the same id that the other view model setters use.
   */
  @Override
  public final void setItem(CardListViewModel ViewModel) {
    this.item = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  /**
   * Takes and clears the dirty bits under the lock, then reads cardId only when a bit in 0x7 is
   * set.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCardIdGet = null;
    boolean viewModelCardIdIsEmpty = false;
    boolean viewModelCardIdNotEmpty = false;
    payment.CardListViewModel viewModel = item;
    androidx.databinding.ObservableField<java.lang.String> viewModelCardId = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.cardId
          viewModelCardId = viewModel.getCardId();
        }
        // Moves the observer to the current cardId field, or drops it when the view model is null.
        updateRegistration(0, viewModelCardId);

        if (viewModelCardId != null) {
          // read viewModel.cardId.get()
          viewModelCardIdGet = viewModelCardId.get();
        }

        if (viewModelCardIdGet != null) {
          // read viewModel.cardId.get().isEmpty()
          viewModelCardIdIsEmpty = viewModelCardIdGet.isEmpty();
        }
        // The button is enabled unless the id is an empty string, because a null id also leaves
        // isEmpty false. Examples: null gives enabled, an empty string gives disabled, and any
        // non-empty id gives enabled.
        viewModelCardIdNotEmpty = !viewModelCardIdIsEmpty;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView1.setEnabled(viewModelCardIdNotEmpty);
    }
    // The click listener is set only on the full refresh.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void onClick(android.view.View callbackArg_0, int sourceId) {
    // viewModel
    payment.CardListViewModel viewModel = item;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      ObservableField<String> viewModelCardId = viewModel.getCardId();
      String selectedCardId = viewModelCardId.get();
      // A null or blank selected id is ignored, so a click with no selection does nothing.
      if (selectedCardId != null && !Strings.isBlank(selectedCardId)) {
        // The tracking event is sent only when the tracker has an event sender.
        Tracker.EventSender eventSender = viewModel.tracker.eventSender;
        if (eventSender != null) {
          eventSender.send("shop_pay_credit_card_migration", "migrate_credit_card");
        }
        List<CreditCardDetail> list = viewModel.getCards();
        // A null card list throws an uninitialized-property exception naming
        // selectableMigrationCreditCardList. That Kotlin call always throws, so the throw null
        // after it is never reached.
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("selectableMigrationCreditCardList");
          throw null;
        }
        // first card whose id matches the selected id
        Iterator iterator = ((Iterable) list).iterator();
        Object selectedCard;
        // Each step compares against the current cardId value. If no card matches,
        // NoSuchElementException is thrown and cardId is left unchanged.
        do {
          if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
          }
          selectedCard = iterator.next();
        } while (!Intrinsics.areEqual(((CreditCardDetail) selectedCard).getCardId(), viewModelCardId.get()));
        ((StateSubject) viewModel.getSelectedCardEvent()).onNext(selectedCard);
        // Setting a new value fires the slot 0 observer, so the next pass disables the button
        // until another card is chosen.
        viewModelCardId.set("");
      }
    }
  }
  /**
   * True while any dirty bit is set and not yet consumed by executeBindings.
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
   * 0x4 falls inside both the 0x7 and 0x4 masks, so a full pass sets both the enabled state and
   * the listener.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
