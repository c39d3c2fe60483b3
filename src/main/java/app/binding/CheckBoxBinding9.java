/*
 * Binds one checkbox row of a filter list: the label comes from a ParkingLotAvailability string
 * resource, and the box is checked when that item is in the filter view model's selected list.
 * Setters and list changes only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock, then updates only the views the set bits
 * touch. Bit 1 is the selected list, bit 2 the item, bit 4 the flag and bit 8 a full refresh.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;

import com.dorritor.ja.catalogue.R;
import app.storelist.ui.StoreListFilterViewModel;
import app.catalogue.ParkingLotAvailability;

public final class CheckBoxBinding9 extends CheckBoxBinding8 {

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 8.
     */
    public long mDirtyFlags = -1L;

    public CheckBoxBinding9(View view, DataBindingComponent bindingComponent) {
        // The layout has two bound views: index 0 is the root FrameLayout and index 1 is the
        // checkbox.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 2, null, null));
    }

    private CheckBoxBinding9(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
            bindingComponent,
            view,
            (AppCompatCheckBox) bindings[1]);

        checkBox.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the selected list registered in executeBindings; every other slot is
                // reported as unhandled.
                return onChangeFlagSelectedItems((ObservableArrayList<ParkingLotAvailability>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFlagSelectedItems(ObservableArrayList<ParkingLotAvailability> selectedItems, int fieldId) {
        // Only field id 0, the whole-object change, marks the list dirty; any other id is ignored
        // and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setItem(ParkingLotAvailability checkItem) {
        item = checkItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Bit 2 makes the next pass reload both the label and the checked state.
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setFlag(StoreListFilterViewModel checkFlag) {
        flag = checkFlag;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Bit 4 only recomputes the checked state, because the label does not depend on the flag.
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ParkingLotAvailability checkItem = item;
        StoreListFilterViewModel checkFlag = flag;
        // Any of bits 1, 2, 4 or 8 recomputes the checked state; for example, a list change alone
        // gives 1 & 0xf = 1, so only the box is re-checked.
        long checkedFlags = 0xfL & dirtyFlags;
        boolean checked = false;
        ObservableArrayList<ParkingLotAvailability> selectedItems = null;
        String label = null;
        if (checkedFlags != 0L) {
            // Mask 0xa is the item (2) or a full refresh (8); a flag change alone gives 4 & 0xa =
            // 0, so the current text stays.
            if ((dirtyFlags & 0xaL) != 0L) {
                // A null item or a null label unboxes to 0 before the string lookup.
                int labelRes = ViewDataBinding.safeUnbox(checkItem != null ? checkItem.getLabel() : null);
                label = getRoot().getContext().getString(labelRes);
            } else {
                label = null;
            }
            if (checkFlag != null) {
                selectedItems = checkFlag.getParkingLotAvailabilities();
            }
            // Registers slot 0 on the current list on every pass, so edits to the list arrive
            // through onFieldChange as bit 1; passing null drops the previous listener.
            updateRegistration(0, selectedItems);
            if (selectedItems != null) {
                // Without a flag or list the box is shown unchecked. Membership relies on
                // ParkingLotAvailability equality.
                checked = selectedItems.contains(checkItem);
            }
        }

        if (checkedFlags != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(checkBox, label);
        }
    }
}
