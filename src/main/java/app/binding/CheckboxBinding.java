/*
 * Binds one size option to a checkbox whose label is the size name and whose checked state follows
 * an ObservableBoolean in both directions. Setters and field-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the lock,
 * then updates only the parts whose bits are set. Bit 1 tracks the observable field, bit 2 the
 * view model and bit 4 a full invalidation. A full invalidation also attaches the listener that
 * writes user clicks back into the field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.catalogue.model.ProductAggregations2;
import com.dorritor.ja.catalogue.R;

public final class CheckboxBinding extends CheckBoxBinding6 {
    public long mDirtyFlags;
    public final androidx.databinding.InverseBindingListener checkedListener;

    public CheckboxBinding(View view, androidx.databinding.DataBindingComponent f_2Var) {
        // mapBindings returns two views: the root FrameLayout at index 0 and the checkbox at index
        // 1.
        this(f_2Var, view, ViewDataBinding.mapBindings(f_2Var, view, 2, null, null));
    }

    private CheckboxBinding(androidx.databinding.DataBindingComponent f_2Var, View view, Object[] bindings) {
        super(f_2Var, view, (AppCompatCheckBox) bindings[1]);
        // Writes the checkbox state back into the observable field
        this.checkedListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                CheckboxBinding checkboxBinding = CheckboxBinding.this;
                boolean isChecked = checkboxBinding.checkBox.isChecked();
                androidx.databinding.ObservableBoolean n_2Var = checkboxBinding.mEnabledField;
                if (n_2Var != null) {
                    n_2Var.set(isChecked);
                }
            }
        };
        // The -1 marks everything dirty; invalidateAll below narrows it to bit 4, which still
        // passes every mask tested in executeBindings.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local slot 0, the field registered in setEnabledField, marks bit 1, and only for a
        // whole-object change (field id 0); anything else is ignored.
        if (i == 0) {
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.binding.CheckBoxBinding6
    public final void setEnabledField(androidx.databinding.ObservableBoolean n_2Var) {
        // Registering slot 0 makes later set() calls on the field reach onFieldChange; a new field
        // replaces the previous registration.
        updateRegistration(0, n_2Var);
        this.mEnabledField = n_2Var;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override // app.binding.CheckBoxBinding6
    public final void setViewModel(ProductAggregations2.Size size) {
        this.mViewModel = size;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductAggregations2.Size size = this.mViewModel;
        androidx.databinding.ObservableBoolean n_2Var = this.mEnabledField;
        String str = null;
        // Example: after only setViewModel the flags are 2, so j & 6 is set and the label updates,
        // while j & 5 is 0 and the checked state is left alone.
        if ((j & 6) != 0 && size != null) {
            str = size.name;
        }
        boolean z = false;
        if ((j & 5) != 0 && n_2Var != null) {
            z = n_2Var.get();
        }
        if ((j & 5) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, z);
        }
        if ((j & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, str);
        }
        if ((j & 4) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
    }
}
