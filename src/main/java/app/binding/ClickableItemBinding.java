/*
 * Binds a clickable row made of a container, a label and a divider, and has no variables of its
 * own. Construction creates one ClickAdapter around this binding. A full rebind (bit 0x10)
 * attaches it as the container's click listener. The same pass binds the divider's visibility from
 * a null Boolean, which safeUnbox turns into false, and sets the label's text to null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ClickableItemBinding extends HeaderBinding implements ClickAdapter.ClickListener {

    /**
     * Bit 0x10 is the full-rebind bit. The masks 0x18 and 0x12 in executeBindings both contain it,
     * so every full rebind also refreshes the divider and the label.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout container;
    public final ClickAdapter mcallback5;

    public ClickableItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Builds the binding from the views mapped once out of the layout.
    private ClickableItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        // Three slots are mapped: 0 is the container, 1 the label and 2 the divider.
        super(root, (View) views[2], (TextView) views[1], bindingComponent);
        divider.setTag(null);
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter is built after the views are mapped and before invalidateAll, so the first
        // binding pass has a listener to attach.
        mcallback5 = new ClickAdapter(this, 1);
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
            dirtyFlags = 0x10L;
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
        // After invalidateAll the flags are 0x10, and 0x10 & 0x18 = 0x10, so the divider branch
        // runs. safeUnbox of a null Boolean gives false, and false is passed to animateVisibility.
        long dividerChanged = flags & 0x18L;
        boolean dividerVisible = false;
        if (dividerChanged != 0) {
            dividerVisible = ViewDataBinding.safeUnbox((Boolean) null);
        }
        if ((dividerChanged) != 0) {
            ViewExtensionsKt.animateVisibility(divider, dividerVisible, null, null);
        }
        // Only a full rebind sets the listener. The same adapter instance stays attached after
        // that.
        if ((flags & 0x10L) != 0) {
            container.setOnClickListener(mcallback5);
        }
        // With the flags at 0x10, 0x10 & 0x12 is nonzero, so the label's text is set to null on
        // each full rebind.
        if ((flags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(label, null);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

}
