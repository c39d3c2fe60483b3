/*
 * Binds one store row from a store list item, a store-selection view model and a loading flag.
 * Setters mark item 0x1, view model 0x2 and loading 0x4 and request a rebind; invalidateAll sets
 * 0x8, which the item, loading and listener masks include. executeBindings also sets derived bits
 * in its local copy of the flags (0x20 when distance is shown, 0x80 when a stock text id exists)
 * to decide which strings to resolve from resources. Tapping the row sends the current item to the
 * view model's selectItem.
 */
package app.binding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import app.catalogue.StockInfo;
import app.model.store.StoreListItem;

public final class StoreSelectionItemBinding extends StoreSelectionBinding7 implements ClickAdapter.ClickListener {

  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

  static {
    // Only the divider is mapped by id, at slot 7; slots 0 to 6 are the clickable root and the six
    // views handed to the superclass.
    VIEW_ID_INDEX.put(R.id.divider, 7);
  }

  public final ConstraintLayout clickableRoot;
  /**
   * One ClickAdapter with id 1, routing row taps to onItemClick.
   */
  public final ClickAdapter clickHandler;

  /**
   * Flags marking which bound fields changed since the last binding pass.
   */
  public long dirtyFlags = -1L;

  public StoreSelectionItemBinding(View view, DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_ID_INDEX));
  }

  private StoreSelectionItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[3], (Button) bindings[6], (TextView) bindings[1]);
    View divider = (View) bindings[7];
    this.distanceView.setTag(null);
    this.iconView.setTag(null);
    this.stockView.setTag(null);
    this.clickableRoot = (ConstraintLayout) bindings[0];
    this.clickableRoot.setTag(null);
    this.noticeView.setTag(null);
    this.actionButton.setTag(null);
    this.nameView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // listeners
    clickHandler = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-pass bit above the three per-variable bits.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onItemClick(View view, int position) {
    // localize variables for thread safety
    // item
    final StoreListItem item = this.item;
    // viewModel
    final StoreSelectionViewModel viewModel = this.viewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

    // A null view model makes the tap do nothing; a null item is still passed to selectItem.
    if (viewModelJavaLangObjectNull) {
      viewModel.selectItem(item);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields exist, so field-change callbacks are always declined.
        return false;
    }
  }

  @Override
  public void setLoading(Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    requestRebind();
  }

  @Override
  public void setStore(StoreListItem Store) {
    // Stores into the item field that both executeBindings and onItemClick read.
    this.item = Store;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    requestRebind();
  }

  @Override
  public void setViewModel(StoreSelectionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x2, so a new view model updates no view; it is used
      // only on tap.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(139);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copy and reset the flags under the lock so a setter running during this pass marks work for
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    final StoreListItem item = this.item;
    final Boolean loading = this.loading;
    // item (0x1) or initial pass (0x8)
    long itemDirty = dirtyFlags & 0x9L;
    String itemName;
    boolean itemShowDistance;
    Integer itemStockInfoStockTextResId;
    Integer itemStockInfoStockImageResId;
    boolean itemStockInfoStockTextResIdJavaLangObjectNull;
    boolean noticeVisible;
    boolean itemNameVisible;
    boolean itemStockInfoJavaLangObjectNull;
    // Item-derived values are computed on item or full passes; otherwise they default, and the
    // view writes below use the same 0x9 mask so those defaults are never shown.
    if (itemDirty != 0L) {
      StockInfo itemStockInfo;
      Boolean itemAllowStockRegistration;
      if (item != null) {
        itemStockInfo = item.getStockStatus();
        itemName = item.getStoreName();
        // Icon and stock text visibility both follow whether the stock status object exists, not
        // whether its resource ids do.
        itemStockInfoJavaLangObjectNull = itemStockInfo != null;
        itemShowDistance = item.getShowDistance();
        itemAllowStockRegistration = item.getStoreInvPurchaseAvailable();
      } else {
        itemShowDistance = false;
        itemAllowStockRegistration = null;
        itemName = null;
        itemStockInfo = null;
        itemStockInfoJavaLangObjectNull = false;
      }
      if (itemDirty != 0L) {
        // Bit 0x20 later triggers formatting the distance string; 0x10 marks it hidden.
        if(itemShowDistance) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if (itemStockInfo != null) {
        itemStockInfoStockTextResId = itemStockInfo.getStockTextResId();
        itemStockInfoStockImageResId = itemStockInfo.getStockImageResId();
      } else {
        itemStockInfoStockTextResId = null;
        itemStockInfoStockImageResId = null;
      }
      // TextUtils.isEmpty treats null and "" alike, so the name hides for either.
      boolean itemNameEmpty = TextUtils.isEmpty(itemName);
      // A null purchase-availability flag unboxes to false, which shows the notice.
      boolean allowStockRegistration = ViewDataBinding.safeUnbox(itemAllowStockRegistration);
      itemStockInfoStockTextResIdJavaLangObjectNull = itemStockInfoStockTextResId != null;
      itemNameVisible = !itemNameEmpty;
      boolean registrationNotAllowed = !allowStockRegistration;
      if ((dirtyFlags & 0x9L) != 0L) {
        // 0x80 gates resolving the stock text through getString, which happens only when its id is
        // non-null.
        if(itemStockInfoStockTextResIdJavaLangObjectNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      noticeVisible = ViewDataBinding.safeUnbox(registrationNotAllowed);
    } else {
      itemStockInfoStockTextResId = null;
      itemShowDistance = false;
      noticeVisible = false;
      itemName = null;
      itemStockInfoStockImageResId = null;
      itemStockInfoStockTextResIdJavaLangObjectNull = false;
      itemStockInfoJavaLangObjectNull = false;
      itemNameVisible = false;
    }
    // 0xc joins loading (0x4) with the full-pass bit.
    long loadingDirty = dirtyFlags & 0xcL;
    String actionText;
    boolean isLoadingActionTextEnabled;
    if (loadingDirty != 0L) {
      boolean isLoading = ViewDataBinding.safeUnbox(loading);
      if (loadingDirty != 0L) {
        dirtyFlags |= isLoading ? 0x200L : 0x100L;
      }
      boolean notLoading = !isLoading;
      Resources resources;
      int textRes;
      // Example: loading true sets the button to text_selected and disables it; false or null
      // gives text_semi_order_select and enables it.
      if (isLoading) {
        resources = this.actionButton.getResources();
        textRes = R.string.text_selected;
      } else {
        resources = this.actionButton.getResources();
        textRes = R.string.text_semi_order_select;
      }
      actionText = resources.getString(textRes);
      isLoadingActionTextEnabled = ViewDataBinding.safeUnbox(notLoading);
    } else {
      actionText = null;
      isLoadingActionTextEnabled = false;
    }
    // context.getString(item.stockInfo.stockTextResId)
    String contextGetStringItemStockInfoStockTextResId;
    if ((dirtyFlags & 0x80L) != 0L) {
      // Reached only when 0x80 was set above for a non-null id, because no setter or invalidateAll
      // sets that bit.
      int stockTextResId = ViewDataBinding.safeUnbox(itemStockInfoStockTextResId);
      contextGetStringItemStockInfoStockTextResId = getRoot().getContext().getString(stockTextResId);
    } else {
      contextGetStringItemStockInfoStockTextResId = null;
    }
    // context.getString(item.distanceUnitResId, item.distance)
    String contextGetStringItemDistanceUnitResIdItemDistance;
    // Formatted only when the distance is shown; the unit resource serves as a format string
    // taking the distance text.
    if ((0x20L & dirtyFlags) != 0L) {
      Integer itemDistanceUnitResId;
      String itemDistance;
      if (item != null) {
        itemDistanceUnitResId = item.getDistanceUnit();
        itemDistance = item.getDistance();
      } else {
        itemDistance = null;
        itemDistanceUnitResId = null;
      }
      int distanceUnitResId = ViewDataBinding.safeUnbox(itemDistanceUnitResId);
      contextGetStringItemDistanceUnitResIdItemDistance = getRoot().getContext().getString(distanceUnitResId, itemDistance);
    } else {
      contextGetStringItemDistanceUnitResIdItemDistance = null;
    }
    long itemFlags = 0x9L & dirtyFlags;
    // On item passes, a hidden distance or a missing stock text id is written as the empty string.
    if (itemFlags != 0L) {
      if (!itemShowDistance) {
        contextGetStringItemDistanceUnitResIdItemDistance = "";
      }
      if (!itemStockInfoStockTextResIdJavaLangObjectNull) {
        contextGetStringItemStockInfoStockTextResId = "";
      }
    } else {
      contextGetStringItemDistanceUnitResIdItemDistance = null;
      contextGetStringItemStockInfoStockTextResId = null;
    }
    // Distance, icon, stock, notice and name are all rewritten on any item or full pass.
    if (itemFlags != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, contextGetStringItemDistanceUnitResIdItemDistance);
      ViewExtensionsKt.animateVisibility(this.distanceView, itemShowDistance, null, null);
      ViewExtensionsKt.setImageResourceOrClear(this.iconView, itemStockInfoStockImageResId);
      ViewExtensionsKt.animateVisibility(this.iconView, itemStockInfoJavaLangObjectNull, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockView, contextGetStringItemStockInfoStockTextResId);
      ViewExtensionsKt.animateVisibility(this.stockView, itemStockInfoJavaLangObjectNull, null, null);
      ViewExtensionsKt.animateVisibility(this.noticeView, noticeVisible, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
      ViewExtensionsKt.animateVisibility(this.nameView, itemNameVisible, null, null);
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      // Attached on full passes only; the handler is a final field.
      this.clickableRoot.setOnClickListener(clickHandler);
    }
    // Button text and enabled state move together on loading or full passes.
    if ((dirtyFlags & 0xcL) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
      this.actionButton.setEnabled(isLoadingActionTextEnabled);
    }
  }
}
