package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

/**
 * Single-TextView binding; only the text variable affects the view.
 */
public final class TextValueBinding extends TextMessageBinding {

    public long dirtyFlags = -1;

    public TextValueBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (TextView) ViewDataBinding.a0(bindingComponent, root, 1, null, null)[0] );
        textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.W();
    }

    @Override
    public final void W() {
        synchronized(this) {
            // 0x4 is the initial bit, 0x2 the text; 0x1 is declared, but setCount never sets it.
            dirtyFlags = 4;
        }
        c0();
    }

    @Override
    public final boolean O() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean b0(Object variable, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String variable) {
        this.textValue = variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        p(146);
        c0();
    }
    /**
     * The count is ignored by this layout, so it is neither stored nor marked dirty.
     */
    @Override
    public final void setCount(Integer variable) {
    }
    @Override
    public final void w() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setText arriving mid-pass is either shown now or
        // rebinds again.
        java.lang.String textValue = this.textValue;

        // 0x6 = text or initial, so the first pass applies even a null text.
        if ((dirtyFlags & 0x6L) != 0) {

                d1.h.b(this.textView, textValue);
        }
    }
}
