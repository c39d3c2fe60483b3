/*
 * Binds one Boolean flag to the checked state of a radio button. setFlag stores the value, sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings applies the
 * flag through BindingAdapters.setChecked whenever either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import adapters.BindingAdapters;

public final class CheckedRadioButtonBinding extends FlagBinding2 {

    public long dirtyFlags = -1L;

    public final AppCompatRadioButton checkBox;

    public CheckedRadioButtonBinding(View root, DataBindingComponent component) {
        // The single slot holds the radio button, which is the root view itself.
        this(root, component, mapBindings(component, root, 1, null, null));
    }

    private CheckedRadioButtonBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(
            root,
            component
        );
        this.checkBox = (AppCompatRadioButton) bindings[0];
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        // No observable fields are registered, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean cFlag = false;
        java.lang.Boolean flag = this.flag;
        // Mask 0x3 covers both the flag bit and the full-rebind bit. safeUnbox maps a null flag to
        // false, so clearing the flag unchecks the button.
        cFlag = (dirtyFlags & 0x3L) != 0 ? ViewDataBinding.safeUnbox(flag) : false;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setChecked(this.checkBox, cFlag);
        }
    }

}
