/*
 * Binds a String into the layout's single TextView. setText stores the value and sets dirty bit
 * 0x2, invalidateAll sets 0x4, and executeBindings applies the stored text when either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class TextValueBinding extends TextMessageBinding {

    public long dirtyFlags = -1;

    public TextValueBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout maps a single view, so slot 0 is both the root and the text view.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] );
        textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String variable) {
        this.textValue = variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 146 lets observers of this binding learn that the text variable changed.
        notifyPropertyChanged(146);
        requestRebind();
    }
    @Override
    public final void setCount(Integer variable) {
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once outside the lock; the value applied is whatever setText stored
        // last.
        java.lang.String textValue = this.textValue;

        // 0x6 combines text bit 0x2 and full bit 0x4. For example, a setText call after the first
        // pass leaves 0x2, and 0x2 & 0x6 = 0x2, so the text is rewritten; a null string is passed
        // through as is.
        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textValue);
        }
    }
}
