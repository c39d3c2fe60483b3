/*
 * Binds a single AppCompatRadioButton, used as one dot of a vertical pager indicator, to the
 * Boolean flag inherited from FlagBinding. setEnabled stores the flag, sets dirty bit 1, notifies
 * property 15 and requests a rebind, while invalidateAll sets bit 2. executeBindings checks mask
 * 3, so either change updates the button's checked state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class RadioButtonBinding extends FlagBinding {
    public long dirtyFlags;
    public final AppCompatRadioButton radioButton;

    public RadioButtonBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private RadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.dirtyFlags = -1L;
        // The layout root is the radio button itself, so slot 0 of the one-slot array is the
        // button.
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) bindings[0];
        this.radioButton = appCompatRadioButton;
        appCompatRadioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean checked;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.flag;
        long j = dirtyFlags & 3;
        if (j != 0) {
            // A null flag unboxes to false, so the button is left unchecked.
            checked = ViewDataBinding.safeUnbox(bool);
        } else {
            checked = false;
        }
        if (j != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, so change listeners are not fired again for the same value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Although it is named setEnabled, this drives the checked state, and the flag never reaches
     * View.setEnabled.
     */
    @Override // app.binding.FlagBinding
    public final void setEnabled(Boolean enabled) {
        this.flag = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * Inflates view_vertical_pager_indicator_black through DataBindingUtil, which returns the
     * binding attached to the inflated root.
     */
    public static RadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_vertical_pager_indicator_black, parent, attachToParent);
    }

    /** Whether this page indicator is the selected one; it is kept as the checked flag. */
    public boolean isSelected() {
        return ViewDataBinding.safeUnbox(flag);
    }

    /**
     * Goes through setEnabled, so selecting an indicator sets bit 1 and rebinds like any other
     * flag change.
     */
    public void setSelected(boolean selected) {
        setEnabled(selected);
    }
}
