/*
 * Binds a single TextView to a category parent item and a selected flag. The item supplies the
 * text, and the flag picks the background color and a bold or normal style. Setters mark bits in
 * dirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock and
 * updates only what changed.
 */
package app.binding;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.menu.CategoryMenu.ParentItem;
import com.dorritor.ja.catalogue.R;

public final class LabelBinding2 extends ColorBinding {
    /**
     * Bits: 1 item, 2 selected, 4 full rebind; -1 dirties every bit for the first pass.
     */
    public long dirtyFlags = -1;

    public LabelBinding2(View view, DataBindingComponent bindingComponent) {
        // The layout has one bound view, the root TextView in slot 0.
        super(bindingComponent, view, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks 5 and 6, so a full rebind refreshes both the text and
            // the style.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.ColorBinding
    public final void setColorItem(ParentItem parentItem) {
        this.colorItem = parentItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // app.binding.ColorBinding
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int i;
        Typeface typeface;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ParentItem parentItem = this.colorItem;
        Boolean bool = this.selected;
        String str = null;
        int i2 = 0;
        boolean z = false;
        // A null item leaves str null, and setText below then clears the text.
        if ((j & 5) != 0 && parentItem != null) {
            str = parentItem.name;
        }
        if ((j & 6) != 0) {
            // A null selected flag unboxes to false. Example: setSelected(null) gives j = 2, so
            // the background becomes primary_white with a normal typeface, while mask 5 is zero
            // and the text is kept.
            z = ViewDataBinding.safeUnbox(bool);
            if ((j & 6) != 0) {
                j = j | (z ? 16 : 8) | (z ? 64 : 32);
            }
            TextView textView = this.textView;
            i2 = ViewDataBinding.getColorFromResource(textView, z ? R.color.tertiary_gray_050 : R.color.primary_white);
            // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so a selected label is bold on
            // tertiary_gray_050.
            typeface = Typeface.defaultFromStyle(z ? 1 : 0);
            i = i2;
        } else {
            typeface = null;
            i = 0;
        }
        if ((j & 6) != 0) {
            this.textView.setBackground(new ColorDrawable(i));
            this.textView.setTypeface(typeface);
        }
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, str);
        }
    }
}
