/*
 * Two-way binding between a checkbox and an ObservableBoolean, with the checkbox text taken from
 * an option's name. Setting the observable registers it in slot 0, so its changes reach
 * onFieldChange and mark bit 1. The option setter marks bit 2, and bit 4 is the first pass.
 * executeBindings pushes the observable's value into the checkbox and the option name into its
 * text. On the first pass only, it installs checkedListener, so user toggles are written back into
 * the observable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.catalogue.model.ProductAggregations2;
import com.dorritor.ja.catalogue.R;

public final class CheckBoxBinding3 extends CheckBoxBinding2 {

    /**
     * Inverse side of the binding: when the user toggles the box, the new state is copied into the
     * current observable, and nothing happens when none is set.
     */
    public final androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean isChecked = CheckBoxBinding3.this.checkBox.isChecked();
            androidx.databinding.ObservableBoolean value = CheckBoxBinding3.this.checkedObservable;
            if (value != null) {
                value.set(isChecked);
            }
        }
    };
    public long dirtyFlags = -1;

    public CheckBoxBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CheckBoxBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (AppCompatCheckBox) bindings[1]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.checkBox.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full refresh, because the masks 5, 6 and 4 in
            // executeBindings all include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        // Only slot 0, the checked observable, is handled, and only a whole-value change
        // (localFieldId 0). Returning true lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean checked = (androidx.databinding.ObservableBoolean) obj;
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setCheckedObservable(androidx.databinding.ObservableBoolean checkedObservable) {
        // updateRegistration moves slot 0's listener from the previous observable to the new one,
        // so only the latest observable drives the checkbox.
        updateRegistration(0, checkedObservable);
        this.checkedObservable = checkedObservable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setOption(ProductAggregations2.Flag option) {
        this.option = option;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        String optionName;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductAggregations2.Flag option3 = this.option;
        androidx.databinding.ObservableBoolean checked2 = this.checkedObservable;
        // The name is read only when the option bit 2 or first-pass bit 4 is set and an option
        // exists. Example: flags 1 (only the observable changed) leave optionName null, but mask 6
        // is also 0, so the text is not touched.
        if ((7 & dirtyFlags2) == 0) {
            optionName = null;
        } else if ((dirtyFlags2 & 6) == 0 || option3 == null) {
            optionName = null;
        } else {
            optionName = option3.name;
        }
        // A missing observable makes the box unchecked. Example: flags 5 with checkedObservable
        // null set the checkbox to false.
        boolean checked3 = (5 & dirtyFlags2) != 0 && checked2 != null && checked2.get();
        if ((5 & dirtyFlags2) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked3);
        }
        if ((6 & dirtyFlags2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, optionName);
        }
        if ((dirtyFlags2 & 4) != 0) {
            // The plain checked-change listener is passed as null, so only the inverse listener is
            // attached, and only once per full invalidation.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
    }
}
