/*
 * Shows one string in the body text of a vertical container. setText stores the string, sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings writes the text when either
 * bit is present, because mask 3 covers both. For example, setText("Sale") leaves the flags at 1,
 * and 1 & 3 = 1 writes "Sale".
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.ja.catalogue.R;

public final class LabelBinding3 extends TextBinding3 {
    public long dirtyFlags = -1;

    public LabelBinding3(View view, DataBindingComponent bindingComponent) {
        // Two slots, both found through tags: slot 0 is the container LinearLayout and slot 1 the
        // body TextView.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private LabelBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (TextView) bindings[1], bindingComponent);
        this.container.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; since 2 & 3 = 2, the current text, possibly still null,
            // is written on the first pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        return false;
    }

    @Override // app.binding.TextBinding3
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            // ORing the bit keeps a pending full refresh (bit 2) instead of replacing it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read after the flags are cleared, so a setText call during the pass is
        // caught by the next pass at the latest.
        String str = this.text;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, str);
        }
    }
}
