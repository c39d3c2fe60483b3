/*
 * Shows a count in a text view inside a constraint layout. setCount stores the value, sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings writes the text when either
 * bit is present, because mask 3 covers both. For example, after invalidation alone the flags are
 * 2, and 2 & 3 = 2 writes the stored count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class TitleTextBinding3 extends CountBinding {
    public long dirtyFlags = -1;

    public TitleTextBinding3(View view, DataBindingComponent bindingComponent) {
        // Two slots, both found through tags: slot 0 is the ConstraintLayout and slot 1 the count
        // TextView.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TitleTextBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.countText.setTag((Object) null);
        this.countLayout.setTag((Object) null);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        return false;
    }

    @Override // app.binding.CountBinding
    public void setCount(int i) {
        this.count = i;
        synchronized (this) {
            // ORing the bit keeps a pending full refresh (bit 2) instead of replacing it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The count is read after the flags are cleared, so a value set during the pass is applied
        // by the next pass at the latest.
        int i = this.count;
        if ((dirtyFlags & 3) != 0) {
            // TextView.setText(int) looks up the value as a string resource id rather than
            // printing the number, so count must hold a valid string resource id.
            this.countText.setText(i);
        }
    }
}
