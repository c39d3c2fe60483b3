/*
 * Binds one check box to a carrying type: the item's label becomes the check box text, and the box
 * is checked while the view model's list of selected carrying types contains the item. Setters and
 * the observed list set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then recomputes only what the bits call for.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;

import com.dorritor.ja.catalogue.R;

import app.catalogue.CarryingType;
import app.storelist.ui.StoreListFilterViewModel;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckableItemBinding extends CheckBoxBinding7 {

  /**
   * Bit 1 is the observed selected list, bit 2 the item, bit 4 the view model and bit 8 a full
   * invalidation.
   */
  public long dirtyFlags = -1L;

  public CheckableItemBinding(final View root, final DataBindingComponent component) {
    this(root, component, ViewDataBinding.mapBindings(component, root, 2, null, null));
  }

  private CheckableItemBinding(final View root, final DataBindingComponent component, Object[] viewIds) {
    super(component, root, (AppCompatCheckBox) viewIds[1]);
    this.checkBox.setTag(null);
    ((FrameLayout) viewIds[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, final Object localFieldId, int fieldId) {
    if (i == 0) {
      // Slot 0 is the selected-types list that executeBindings registers; a change to it sets bit
      // 1.
      return this.onSelectedCarryingTypesChange(fieldId, (ObservableArrayList) localFieldId);
    }
    return false;
  }

  private boolean onSelectedCarryingTypesChange(final int fieldId, final ObservableArrayList obj) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setItem(final CarryingType item) {
    this.item = item;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(74);
    this.requestRebind();
  }

  @Override
  public final void setViewModel(final StoreListFilterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(156);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    String text = null;
    boolean isChecked = false;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final CarryingType item = this.item;
    final StoreListFilterViewModel viewModel = this.viewModel;
    // Mask 15 covers all four bits, so any change recomputes the checked state. Example: a change
    // to the selected list sets only bit 1, which passes this test but fails the mask 10 test
    // below, so the text is left alone.
    if ((dirtyFlags & 15L) != 0L) {
      if ((dirtyFlags & 10L) != 0L) {
        // Mask 10 is the item or a full invalidation; when the item is null, safeUnbox turns the
        // missing label into 0 before the string lookup.
        final Integer label = item != null ? item.getLabel() : null;
        text = getRoot().getContext().getString(ViewDataBinding.safeUnbox(label));
      }
      ObservableArrayList<CarryingType> selectedCarryingTypes = null;
      if (viewModel != null) {
        selectedCarryingTypes = viewModel.getCarryingTypes();
      }
      // Registers the current list in slot 0 so its later changes reach onFieldChange; passing
      // null drops any earlier registration.
      this.updateRegistration(0, selectedCarryingTypes);
      if (selectedCarryingTypes != null) {
        isChecked = selectedCarryingTypes.contains(item);
      }
    }
    if ((dirtyFlags & 15L) != 0L) {
      BindingAdapters.setChecked(this.checkBox, isChecked);
    }
    if ((dirtyFlags & 10L) != 0L) {
      TextViewBindingAdapter.setText(this.checkBox, text);
    }
  }
}
