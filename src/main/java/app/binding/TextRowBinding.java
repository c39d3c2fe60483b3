/*
 * Binds a clickable text row. mapBindings fills three slots without an id map: the container in
 * slot 0, the label in slot 1 and the divider in slot 2. invalidateAll sets bit 16, and
 * executeBindings then animates the divider, clears the label and attaches the click listener,
 * each step guarded by its own mask.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.catalogue.binding.ClickAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class TextRowBinding extends HeaderBinding implements ClickAdapter.ClickListener {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final ClickAdapter mCallback19;

    public TextRowBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextRowBinding(View root, DataBindingComponent bindingComponent, Object[] textRowBindings) {
        // The superclass takes the root first and the binding component last, with the divider
        // before the label.
        super(root, (View) textRowBindings[2], (TextView) textRowBindings[1], bindingComponent);
        this.divider.setTag(null);
        this.label.setTag(null);
        this.container = (ConstraintLayout) textRowBindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first full rebind can attach it to the container.
        mCallback19 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localField, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(View view, int sourceId) {}

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // After invalidateAll the flags are 16. Both 18 & 16 and 24 & 16 are nonzero, so all three
        // branches below run.
        long dividerDirty = 18L & flags;
        // safeUnbox turns the null Boolean into false, so the divider always receives false.
        boolean collapsedVisible = dividerDirty != 0 ? ViewDataBinding.safeUnbox((Boolean) null) : false;
        long labelDirty = 24L & flags;
        if (dividerDirty != 0) {
            View dividerBinding = this.divider;
            ViewExtensionsKt.animateVisibility(dividerBinding, collapsedVisible, null, null);
        }
        if (labelDirty != 0) {
            // There is no resource id to bind, so the label is given empty text.
            this.label.setText((CharSequence) null);
        }
        // The click listener is attached only on a full rebind, since the adapter field is final.
        if ((flags & 16L) != 0) {
            ClickAdapter clickAdapter = this.mCallback19;
            this.container.setOnClickListener(clickAdapter);
        }
    }
}
