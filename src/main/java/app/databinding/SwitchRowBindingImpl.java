/*
 * Drives a switch row from six values, each with its own dirty bit: icon 1, enabled 2, hidden 4,
 * title 8, active 16 and click listener 32, plus bit 64 for invalidateAll. Each setter stores its
 * value, ORs in its bit under the lock, notifies its property id and requests a rebind.
 * executeBindings takes and clears the bits, then updates only the views whose own bit or bit 64
 * is set. The first rebind therefore applies every value, and later rebinds change only what a
 * setter marked.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.TextBindingUtils;
import callback.ClickHandler;
import views.ViewVisibilityUtils;

import com.dorritor.ja.catalogue.R;

public final class SwitchRowBindingImpl extends SwitchRowBinding {
    public long dirtyFlags;
    /**
     * The spacer at index 3 has no field in SwitchRowBinding, so it is held here.
     */
    public final View spacer;

    public SwitchRowBindingImpl(View view, DataBindingComponent bindingComponent) {
        // A null id map means all five views (root 0, label 1, switch 2, spacer 3, divider 4) are
        // found through their tags.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private SwitchRowBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view
                , (SwitchCompat) objects[2]
                , (View) objects[4]
                , (TextView) objects[1]
        );
        this.dirtyFlags = -1L;
        this.switchView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.spacer = (View) objects[3];
        this.spacer.setTag(null);
        this.divider.setTag(null);
        this.label.setTag(null);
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
            // Bit 64 is part of every mask in executeBindings, so a full invalidation reapplies
            // all six values.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int status) {
        return false;
    }

    @Override // app.databinding.SwitchRowBinding
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override // app.databinding.SwitchRowBinding
    public final void setClickHandler(ClickHandler clickHandler) {
        this.clickListener = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override // app.databinding.SwitchRowBinding
    public final void setHidden() {
        // This setter only ever stores true.
        this.hidden = true;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override // app.databinding.SwitchRowBinding
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override // app.databinding.SwitchRowBinding
    public final void setActive() {
        // Like setHidden, this setter only ever stores true.
        this.active = true;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(137);
        requestRebind();
    }

    @Override // app.databinding.SwitchRowBinding
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable icon = this.icon;
        boolean enabled = this.enabled;
        boolean hidden = this.hidden;
        String title = this.title;
        boolean active = this.active;
        View.OnClickListener clickListener = this.clickListener;
        // Each mask is 64 plus one setter bit. For example, after setTitle alone j = 8, so only
        // titleDirty (72 & 8 = 8) is non-zero and only the label text changes.
        long iconDirty = 65L & dirtyFlags;
        long enabledDirty = 66L & dirtyFlags;
        long hiddenDirty = 68L & dirtyFlags;
        // The spacer is shown when the row is not hidden. The false branch is taken only when the
        // hidden bits are clear, and then the value is never used.
        boolean spacerVisible = hiddenDirty != 0L ? !hidden : false;
        long titleDirty = dirtyFlags & 72L;
        long activeDirty = dirtyFlags & 80L;
        long clickDirty = dirtyFlags & 96L;
        // The label is clickable only when the listener bits are set and the listener is non-null,
        // so a null listener passes clickable false to setOnClick below.
        boolean clickable = clickDirty != 0L && clickListener != null;
        if (enabledDirty != 0L) {
            // The switch's checked state follows enabled.
            CompoundButtonBindingAdapter.setChecked(this.switchView, enabled);
        }
        if (activeDirty != 0L) {
            // Whether the switch itself is shown depends on active.
            ViewVisibilityUtils.setVisible(this.switchView, active, null, null);
        }
        if (hiddenDirty != 0L) {
            ViewVisibilityUtils.setVisible(this.spacer, spacerVisible, null, null);
            // The divider has the opposite visibility to the spacer: it is visible when hidden is
            // true.
            ViewVisibilityUtils.setVisible(this.divider, hidden, null, null);
        }
        if (iconDirty != 0L) {
            // the icon becomes the label's start drawable, the other drawables stay
            TextView label = this.label;
            if (icon != null) {
                // setCompoundDrawablesRelative draws only drawables that already have bounds, so
                // the intrinsic size is applied first; a null icon clears the start drawable.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            }
            Drawable[] compoundDrawablesRelative = label.getCompoundDrawablesRelative();
            label.setCompoundDrawablesRelative(icon, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
        if (titleDirty != 0L) {
            // Runs only when bit 8 or bit 64 is set, so setting another value never rewrites the
            // label text.
            TextBindingUtils.setText(this.label, title);
        }
        if (clickDirty != 0L) {
            BindingAdapters.setOnClick(this.label, clickListener, clickable);
        }
    }
}
