/*
 * Binds a ConstraintLayout row that holds a title and a subtitle TextView, a top border view and a
 * FlexboxLayout, passing the two text views to TwoLabelBinding. The constructor maps five slots,
 * clears the tags of the root and both text views, and registers the binding on the root. It then
 * creates a ClickAdapter with this binding as listener before calling invalidateAll. invalidateAll
 * marks bit 16. executeBindings reads and clears the flags under a lock, then uses bit 16 to
 * attach the click handler to titleText, bits 8 and 16 to hide titleText through
 * animateVisibility, and bits 2 and 16 to clear the subtitle text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.catalogue.binding.ClickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductInfoBinding3 extends TwoLabelBinding implements ClickAdapter.ClickListener {

    /**
     * These two ids fill slots 3 and 4; slots 1 and 2 are the tagged text views and slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIds;
    public final ClickAdapter clickHandler;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.product_border_top, 3);
        sparseIntArray.put(R.id.contentLayout, 4);
    }

    public ProductInfoBinding3(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    // The bound views are mapped once and handed on to the superclass.
    private ProductInfoBinding3(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view,
                (TextView) bindings[2],
                (TextView) bindings[1]);

        FlexboxLayout contentLayout = (FlexboxLayout) bindings[4];
        View borderTop = (View) bindings[3];
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        Object objA2 = bindings[0];
        ((ConstraintLayout) objA2).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built with id 1 and this binding as its listener; executeBindings attaches it to
        // titleText whenever bit 16 is set.
        this.clickHandler = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the bit every branch in executeBindings tests, so a full invalidate runs
            // all three view updates.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object dataBindingComponent, int i2) {
        return false;
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock, so an invalidate that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean z = false;
        // Worked example after invalidateAll: j is 16, and 16 & 0x18 is non-zero, so z becomes
        // true and bit 64 is added, making j 80.
        boolean z2 = (j & 0x18) != 0;
        if (z2) {
            z = true;
            if (z2) {
                j |= 64;
            }
        }

        if (((j & 24) != 0) && !z) {
            throw null;
        }

        // With j at 80, 80 & 16 is 16, so the listener is set; the same bit also passes the
        // mask-24 test for animateVisibility.
        if ((j & 16) != 0) {
            this.titleText.setOnClickListener(this.clickHandler);
        }

        if ((j & 24) != 0) {
            ViewExtensionsKt.animateVisibility(this.titleText, false, null, null);
        }

        // 18 covers bits 2 and 16; j of 80 gives 80 & 18 = 16, so the subtitle text is set to null
        // on every full invalidate.
        if ((j & 18) != 0) {
            BindingAdapters.setText(this.subtitleText, null);
        }
    }
}
