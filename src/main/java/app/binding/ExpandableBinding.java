/*
 * Binds an expandable layout whose content comes from a view stub; the root ExpandableLayout and a
 * ViewStubProxy wrapping slot 1 go to the superclass. setItem stores the filter model and sets bit
 * 1, and invalidateAll sets bit 2. On either bit, executeBindings installs the item's expansion
 * listener, then flushes the stub's own binding once it has been inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.dorritor.ja.catalogue.R;

import app.favorite.bridge.FilterViewModel;
import net.cachapa.expandablelayout.ExpandableLayout.OnExpansionUpdateListener;
import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableBinding extends SizeSelectorBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
    }

    public long mDirtyFlags = -1L;

    public ExpandableBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ExpandableBinding(View root, DataBindingComponent bindingComponent, Object[] expandableBindings) {
        super(bindingComponent, root, new ViewStubProxy((ViewStub) expandableBindings[1]),
                (ExpandableLayout) expandableBindings[0]);
        // Linking the proxy to this binding ties any binding created when the stub inflates to
        // this one.
        this.itemState.setContainingBinding(this);
        this.expandableContent.setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localField, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(FilterViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property id 160 is announced to listeners before the rebind is scheduled.
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilterViewModel item = this.item;
        // Mask 3 covers both bits, so either setItem or a full rebind reinstalls the listener;
        // with a null item the listener is set to null.
        long itemDirty = dirtyFlags & 3L;
        OnExpansionUpdateListener expansionListener = itemDirty != 0 && item != null ? item.getClickListener() : null;
        if (itemDirty != 0) {
            ExpandableLayout expandableLayout = this.expandableContent;
            expandableLayout.setOnExpansionUpdateListener(expansionListener);
        }
        // getBinding returns null until the stub inflates. After that, its pending bindings run on
        // every pass, even when no bit was set here.
        ViewDataBinding viewDataBinding = this.itemState.getBinding();
        if (viewDataBinding != null) {
            viewDataBinding.executePendingBindings();
        }
    }
}
