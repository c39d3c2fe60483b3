/*
 * Binds a color swatch item. On each full rebind it checks the label checkbox and sets the swatch
 * frame's foreground to the drawable that BooleanParser.getDrawable returns for frame_gray. The
 * constructor maps the inflated views, clears their binding tags and schedules that first pass.
 * The class has no variables or setters, so nothing else marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import app.databinding.LabelBinding;

import com.dorritor.ja.catalogue.R;

import util.BooleanParser;

public final class ColorSwatchBinding extends LabelBinding {
    /**
     * Puts the view with id productColorImage in slot 3 of the four slots that mapBindings fills,
     * because that view is found by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout swatchFrame;

    static {
        sViewsWithIds.put(R.id.productColorImage, 3);
    }

    public ColorSwatchBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ColorSwatchBinding(View view, DataBindingComponent component, Object[] objArr) {
        super(view, (View) ((ImageView) objArr[3]), (TextView) objArr[2], component);
        // Placeholder only: invalidateAll at the end of the constructor replaces it with the
        // full-rebind bit.
        this.dirtyFlags = -1;
        ((AppCompatCheckBox) this.label).setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.swatchFrame = (FrameLayout) objArr[1];
        this.swatchFrame.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit that executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the initial full-rebind bit is ever set, since this class has no setters, so this
        // block runs only after invalidateAll().
        if ((j & 2) != 0) {
            BindingAdapters.setChecked((AppCompatCheckBox) this.label, true);
            View view = this.swatchFrame;
            view.setForeground(BooleanParser.getDrawable(view.getContext(), R.drawable.frame_gray));
        }
    }
}
