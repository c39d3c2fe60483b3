/*
 * Binds a shimmer placeholder with three icons and starts each icon's pulse when it is attached.
 * There are no variables, so the only dirty bit is the full-rebind bit set by invalidateAll.
 * executeBindings does its work only on that pass. No observable is registered, so onFieldChange
 * always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ShimmerBinding extends IconTripleBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The divider, found by id, fills slot 4; the root is slot 0 and the icons are slots 1 to
        // 3.
        viewIds.put(R.id.divider, 4);
    }

    public ShimmerBinding(View v, DataBindingComponent componentParam) {
        this(componentParam, v, ViewDataBinding.mapBindings(componentParam, v, 5, null, viewIds));
    }

    private ShimmerBinding(DataBindingComponent componentParam, View v, Object[] bindings) {
        super(componentParam, v, ((ImageView)bindings[1]), ((ImageView)bindings[2]), ((ImageView)bindings[3]));
        // the divider has no binding; it is only type-checked
        View dividerView = (View)bindings[4];
        ((ShimmerFrameLayout)bindings[0]).setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, and the constructor's call replaces the initial -1 with it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs once per invalidateAll, for each of the three icons.
        if((dirty & 1L) != 0L) {
            ViewExtensionsKt.pulseWhenAttached(this.iconFirst);
            ViewExtensionsKt.pulseWhenAttached(this.iconSecond);
            ViewExtensionsKt.pulseWhenAttached(this.iconThird);
        }
    }
}
