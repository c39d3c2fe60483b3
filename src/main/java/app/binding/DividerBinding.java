/*
 * Sizes a single spacer view from one Boolean flag: the flag chooses between two dimension
 * resources, and the result becomes the spacer's height. Setters and invalidateAll only record
 * dirty bits and request a rebind; executeBindings later takes and clears those bits under the
 * lock and applies the height.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class DividerBinding extends DividerBaseBinding {
    /**
     * Dirty bits: 1 means the flag changed and 2 means a full invalidation; starting at -1 marks
     * everything dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final View spacerView;

    public DividerBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects one view, which lands in slot 0 and becomes the spacer.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DividerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        spacerView = (View) bindings[0];
        spacerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier pending bits are dropped; bit 2 alone still
            // passes the mask 3 and forces the height to be recomputed.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this method
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean flag = this.flag;
        long flagDirtyFlags = dirtyFlags & 3L;
        float dimension;
        if (flagDirtyFlags != 0L) {
            // A null flag unboxes to false, so a null or false flag picks the m_spacing dimension
            // and only true picks no_space.
            boolean noSpace = ViewDataBinding.safeUnbox(flag);
            if (flagDirtyFlags != 0L) {
                dirtyFlags |= noSpace ? 8L : 4L;
            }
            Resources resources;
            int dimenRes;
            if (noSpace) {
                resources = spacerView.getResources();
                dimenRes = R.dimen.no_space;
            } else {
                resources = spacerView.getResources();
                dimenRes = R.dimen.m_spacing;
            }
            dimension = resources.getDimension(dimenRes);
        } else {
            dimension = 0.0F;
        }
        if ((dirtyFlags & 3L) != 0L) {
            ViewExtensionsKt.setHeight(spacerView, dimension);
        }
    }
}
