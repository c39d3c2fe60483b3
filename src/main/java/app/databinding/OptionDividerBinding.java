/*
 * Binds an option row with a divider. Each setter stores its value, ORs a bit (enabled 0x1, text
 * 0x2, icon 0x4) and requests a rebind. executeBindings then copies only the changed values into
 * the label and icon views. invalidateAll sets 0x8, which all three masks include, so a full
 * invalidation rewrites all three.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OptionDividerBinding extends OptionBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The divider is mapped to slot 3 but not kept; mapBindings fills slots 1 and 2 from
        // binding tags.
        viewIds.put(com.dorritor.ja.catalogue.R.id.option_divider, 3);
    }

    public OptionDividerBinding(View view, DataBindingComponent component) {
        // Four slots: the root, icon, label and divider.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    private OptionDividerBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Arguments follow OptionBinding's order of root view, icon, label, then the component as
        // the tag object.
        super(view,
                (ImageView) bindings[1]
                , (TextView) bindings[2]
                , component);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object n, int variable) {
        return false;
    }

    @Override
    public final void setEnabled(boolean value) {
        this.enabled = value;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);

        // requestRebind schedules the pass instead of running it, so several setter calls in a row
        // lead to a single executeBindings.
        super.requestRebind();
    }
    @Override
    public final void setText(String value) {
        this.text = value;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);

        super.requestRebind();
    }
    @Override
    public final void setIcon(Drawable value) {
        this.icon = value;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);

        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setter calls made during the pass set bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        boolean enabled = this.enabled;
        String text = this.text;
        Drawable icon = this.icon;

        // Each mask pairs a field's own bit with 0x8. For example, after only setText, dirtyFlags
        // is 0x2, so textChanged is 0x2 while enabledChanged and iconChanged are 0 and those
        // updates are skipped.
        final long enabledChanged = dirtyFlags & 0x9L;
        final long textChanged = dirtyFlags & 0xaL;
        final long iconChanged = dirtyFlags & 0xcL;

        if (iconChanged != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if (enabledChanged != 0) {
            this.labelView.setEnabled(enabled);
        }
        if (textChanged != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // one, avoiding a needless relayout.
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }
}
