/*
 * Binds a price summary row to a view model. It shows an added-items title, a regular price driven
 * by the rating, and a sale price driven by the progress, colored by that value's sign. An
 * empty-state flag drives the visibility of the regular price and its label. Five observables are
 * registered under local ids 0 to 4, and each change sets one dirty bit. setItem sets 0x20 and a
 * full invalidation sets 0x40. executeBindings copies and clears the flags, recomputes only the
 * values whose inputs changed, then updates only the views whose mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.caldavel.CaldaVelViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public final class PriceSummaryBinding extends PriceBinding {
  /**
   * Puts the subtotal_text view into binding slot 5 during mapping.
   */
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public PriceSummaryBinding(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, sViewsWithIds));
  }

  private PriceSummaryBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, (PriceView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (PriceView) bindings[2]);
    TextView subtotalText = (TextView) bindings[5];
    this.dirtyFlags = -1L;
    this.regularPrice.setTag((Object)null);
    this.priceLabel.setTag((Object)null);
    ((ConstraintLayout) bindings[0]).setTag((Object)null);
    this.titleText.setTag((Object)null);
    this.salePrice.setTag((Object)null);
    // Attaching the binding to the root lets DataBindingUtil find it again from that view.
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-rebind bit. Every mask in executeBindings includes it, and the fixed
      // regular-price color is applied only under it.
      this.dirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls in executeBindings: 0 loading state, 1 error
    // message, 2 rating, 3 empty state and 4 progress.
    switch(localFieldId) {
      case 0:
        return onChangeItemLoadingState((ObservableInt) object, fieldId);
      case 1:
        return onChangeItemErrorMessage((ObservableField) object, fieldId);
      case 2:
        return onChangeItemRating((ObservableFloat) object, fieldId);
      case 3:
        return onChangeItemIsEmptyState((ObservableBoolean) object, fieldId);
      case 4:
        return onChangeItemProgress((ObservableFloat) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemLoadingState(ObservableInt Added, int fieldId) {
    // fieldId 0 is the change an observable reports when its value is set, and here it maps to bit
    // 0x1. The other handlers follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeItemErrorMessage(ObservableField ErrorMessage, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeItemRating(ObservableFloat Rating, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeItemIsEmptyState(ObservableBoolean IsEmptyState, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeItemProgress(ObservableFloat Progress, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void setItem(CaldaVelViewModel Item) {
    this.item = Item;
    synchronized(this) {
      this.dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CaldaVelViewModel bindingValue5 /* item */ = this.item;
    float bindingValue9 /* price */ = 0.0f;
    java.lang.String bindingValue4 /* addedMsg */ = null;
    boolean bindingValue10 /* isFeatureEnabled */ = false;
    boolean bindingValue8 /* isPromoVisible */ = false;
    java.lang.String bindingValue7 /* errText */ = null;
    float bindingValue1 /* ratingValue */ = 0.0f;
    boolean bindingValue2 /* isEmptyState */ = false;
    int bindingValue6 /* priceColor */ = 0;
    // 0x7f covers every bit. Each nested mask combines its input's own bits with 0x20 (new item)
    // and 0x40 (full rebind).
    if ((dirtyFlags & 0x7fL) != 0) {
      // 0x61 means the loading state changed. A missing item or observable counts as 0, which
      // still yields a formatted title.
      if ((dirtyFlags & 0x61L) != 0) {
        ObservableInt Added = null;
        if (bindingValue5 != null) {
          // read item.loadingState
          Added = bindingValue5.getLoadingState();
        }

        updateRegistration(0, Added);

        int count  = (Added != null) ? Added.get() : 0;
        // read titleText.getResources().getString(R.string.text_added_items, count)
        bindingValue4  = this.titleText.getResources().getString(R.string.text_added_items, Integer.valueOf(count));
      }
      // 0x76 also includes the rating (0x4) and progress (0x10) bits, because both setPrice calls
      // below need the error text and the promo and feature flags. Without them, a rating change
      // would pass a null error text.
      if ((dirtyFlags & 0x76L) != 0) {
        ObservableField ErrorMessage = null;
        if (bindingValue5 != null) {
          // read item.errorMessage
          ErrorMessage = bindingValue5.getErrorMessage();
          // read item.isFeatureEnabled
          bindingValue10 = bindingValue5.isFeatureEnabled();
          // read item.isPromoVisible
          bindingValue8 = bindingValue5.isPromoVisible();
        }

        updateRegistration(1, ErrorMessage);

        bindingValue7  = (String) ((ErrorMessage != null) ? ErrorMessage.get() : null);
      }
      // 0x66 means the rating or the error message changed. The error bit is included so the
      // regular price is redrawn with the new text.
      if ((dirtyFlags & 0x66L) != 0) {
        ObservableFloat Rating = null;
        if (bindingValue5 != null) {
          // read item.rating
          Rating = bindingValue5.getRating();
        }

        updateRegistration(2, Rating);

        bindingValue1  = (Rating != null) ? Rating.get() : 0.0f;
      }
      // 0x68 means the empty-state flag changed.
      if ((dirtyFlags & 0x68L) != 0) {
        ObservableBoolean IsEmptyState = null;
        if (bindingValue5 != null) {
          // read item.isEmptyState
          IsEmptyState = bindingValue5.isEmptyState();
        }

        updateRegistration(3, IsEmptyState);

        bindingValue2  = (IsEmptyState != null) ? IsEmptyState.get() : false;
      }
      // 0x72 means the progress or the error message changed. Example: a progress change sets only
      // 0x10. That enters this block and the 0x76 block but skips the rating block, so only the
      // sale price and its color are updated.
      if ((dirtyFlags & 0x72L) != 0) {
        ObservableFloat Progress = null;
        if (bindingValue5 != null) {
          // read item.progress
          Progress = bindingValue5.getProgress();
        }

        updateRegistration(4, Progress);

        bindingValue9  = (Progress != null) ? Progress.get() : 0.0f;
        long colorFlags = dirtyFlags & 0x70L;
        if (colorFlags != 0) {
          // a positive price is shown in black, otherwise in teal
          boolean positive = bindingValue9 > 0.0f;
          if (colorFlags != 0) {
            dirtyFlags |= positive ? 256L : 128L;
          }
          // Example: 12.5 resolves to primary_black. A missing progress reads as 0.0 and resolves
          // to secondary_teal.
          bindingValue6  = ViewDataBinding.getColorFromResource(this.salePrice, positive ? R.color.primary_black : R.color.secondary_teal);
        }
      }
    }
    if (((dirtyFlags & 0x66L) != 0)) {
      PriceView.setPrice(this.regularPrice, bindingValue1, bindingValue7, true, bindingValue8, bindingValue10);
    }
    if (((dirtyFlags & 0x40L) != 0)) {
      // This color depends on no input, so only a full rebind sets it.
      PriceView.applyPriceColor(this.regularPrice, ViewDataBinding.getColorFromResource(this.regularPrice, R.color.primary_black), null, null, null, null);
    }
    if (((dirtyFlags & 0x68L) != 0)) {
      // Both views follow the same empty-state value.
      ViewExtensionsKt.animateVisibility(this.regularPrice, bindingValue2, null, null);
      ViewExtensionsKt.animateVisibility(this.priceLabel, bindingValue2, null, null);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, bindingValue4);
    }
    if (((dirtyFlags & 0x72L) != 0)) {
      PriceView.setPrice(this.salePrice, bindingValue9, bindingValue7, false, bindingValue8, bindingValue10);
    }
    // 0x70 leaves out the error bit, because the color depends only on the progress sign. An
    // error-message change therefore keeps the current color.
    if (((dirtyFlags & 0x70L) != 0)) {
      PriceView.applyPriceColor(this.salePrice, bindingValue6, null, null, null, null);
    }
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subtotal_text, 5);
  }
}
