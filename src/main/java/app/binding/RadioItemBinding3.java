/*
 * Binds a radio row: the checked state and the text go to a radio button, and a divider's
 * visibility is animated from a hide flag. The three values are read by casting the inherited
 * messageView, actionButton and secondaryView fields to Boolean, Boolean and String. Each view is
 * updated only when its own dirty bit or the full-rebind bit 8 is set.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RadioItemBinding3 extends ButtonPanelBinding {
    public final View divider;
    /**
     * Dirty bits: 1 is the hide flag, 2 the checked state, 4 the text and 8 a full rebind.
     */
    public long dirtyFlags;

    public RadioItemBinding3(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private RadioItemBinding3(View view, DataBindingComponent component, Object[] objects) {
        // Slot 1 is the radio button, which the parent stores as contentView. Slot 2 is the
        // divider, which is kept here.
        super(component, view, (RadioButton) objects[1]);
        this.dirtyFlags = -1L;
        ((RadioButton) this.contentView).setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.divider = (View) objects[2];
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean z;
        long j2;
        boolean z2 = false;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean hideDivider = (Boolean) (Object) this.messageView;
        Boolean checked = (Boolean) (Object) this.actionButton;
        String str = (String) (Object) this.secondaryView;
        long j3 = j2 & 9;
        if (j3 != 0) {
            // The flag is inverted: a null or false flag gives true and a true flag gives false.
            // Example: hideDivider null unboxes to false, so z becomes true.
            z = ViewDataBinding.safeUnbox(hideDivider);
            z = ViewDataBinding.safeUnbox(Boolean.valueOf(!z));
        } else {
            z = false;
        }
        long j4 = j2 & 10;
        if (j4 != 0) {
            z2 = ViewDataBinding.safeUnbox(checked);
        }
        // Mask 12 is the text bit 4 plus the full-rebind bit 8; masks 9 and 10 pair bits 1 and 2
        // with bit 8 the same way.
        long j5 = j2 & 12;
        if (j4 != 0) {
            BindingAdapters.setChecked((RadioButton) this.contentView, z2);
        }
        if (j5 != 0) {
            TextViewBindingAdapter.setText((RadioButton) this.contentView, str);
        }
        // The divider is updated last, after the radio button's checked state and text.
        if (j3 != 0) {
            ViewExtensionsKt.animateVisibility(this.divider, z, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
        }
        return false;
    }
}
