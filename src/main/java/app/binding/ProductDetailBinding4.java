/*
 * Binds a container holding a title view, a subtitle view and a list to three plain variables:
 * label, enabled and checked. Each setter stores its value, sets its own dirty bit (label 0x1,
 * enabled 0x2, checked 0x4) and requests a rebind. Full rebinds use bit 0x8. executeBindings
 * animates the container's visibility from enabled and the title view's visibility from checked,
 * and sets label as the subtitle view's text, each only when its own bit or the full-rebind bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductDetailBinding4 extends LabelListBinding {

    public static final SparseIntArray SPARSE_VIEWS;

    /**
     * Setters set the low bits 0x1, 0x2 and 0x4. invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout container;

    public ProductDetailBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the container at 0, two text views at 1 and 2, and the list at 3 from
        // SPARSE_VIEWS.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, SPARSE_VIEWS));
    }

    // Builds the binding from the views mapped once out of the layout.
    private ProductDetailBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        // Slot 2 is titleView, slot 1 is subtitleView, slot 3 is the list.
        super(root, (TextView) views[2], (TextView) views[1], (RecyclerView) views[3], bindingComponent);
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String labelValue = this.label;
        Boolean enabledValue = this.enabled;
        Boolean checkedValue = this.checked;
        // 0xa means that enabled (0x2) changed or that a full rebind (0x8) is under way.
        long enabledChanged = 0xa & flags;
        boolean enabledIsNull = false;
        if (enabledChanged != 0) {
            enabledIsNull = enabledValue == null;
            if (enabledIsNull) {
                flags |= 0x20;
            } else {
                flags |= 0x10;
            }
        }
        boolean labelVisible = false;
        // 0xc means that checked (0x4) changed or that a full rebind (0x8) is under way. A null
        // checked value unboxes to false.
        if ((flags & 0xc) != 0) {
            labelVisible = ViewDataBinding.safeUnbox(checkedValue);
        }
        boolean containerVisible = false;
        // A null enabled value leaves containerVisible false instead of being unboxed. For
        // example, setEnabled(null) gives flags 0x2, enabledIsNull is true, and the container is
        // animated with false.
        if (enabledChanged != 0 && !enabledIsNull) {
            containerVisible = enabledValue;
        }
        if (enabledChanged != 0) {
            ViewExtensionsKt.animateVisibility(container, containerVisible, null, null);
        }
        if ((flags & 0xc) != 0) {
            ViewExtensionsKt.animateVisibility(titleView, labelVisible, null, null);
        }
        if ((flags & 0x9L) != 0) {
            // 0x9 covers a label change (0x1) or a full rebind; the label text is bound to
            // subtitleView, not label.
            TextViewBindingAdapter.setText(subtitleView, labelValue);
        }
    }

    @Override
    public final void setChecked(Boolean checked) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new value.
        this.checked = checked;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x4L;
        }
        notifyPropertyChanged(0x83);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(0x94);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        // Takes a Boolean, and executeBindings treats null as not visible.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x2L;
        }
        notifyPropertyChanged(0x9e);
        requestRebind();
    }

    static {
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.recycler_view, 0x3);
    }

}
