/*
 * Binds a barcode card layout. The constructor maps the layout's views into an array by id, passes
 * four image views, the number text and the card view to the parent binding, and tags the root
 * view with this binding. Invalidation sets dirty bit 0x2, and executeBindings uses that bit to
 * attach the one click handler to the card view. Clicks and observable field changes are otherwise
 * ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

public final class BarcodeCardBinding extends CardBinding implements ClickHandler.ClickCallback {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings; slot 0 holds the
     * card view cast from bindings[0].
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1L;

    public final ClickHandler clickListener;

    static {
        viewIds.put(com.dorritor.ja.catalogue.R.id.brightness, 1);
        viewIds.put(com.dorritor.ja.catalogue.R.id.icon_kana, 2);
        viewIds.put(com.dorritor.ja.catalogue.R.id.icon_en, 3);
        viewIds.put(com.dorritor.ja.catalogue.R.id.barcode, 4);
        viewIds.put(com.dorritor.ja.catalogue.R.id.barcode_number, 5);
    }

    public BarcodeCardBinding(View view, DataBindingComponent component) {
        // Six slots: the card view at index 0 plus the five id-mapped views at 1 to 5.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
    }

    private BarcodeCardBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view,
                (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (CardView) bindings[0]
                , component);

        this.cardView.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // onClick has an empty body, so a click routed through this handler does nothing in this
        // class.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The same lock guards every write to dirtyFlags, so a bit set on another thread is
            // seen here.
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(View view, int which) {
    }

    @Override
    public final boolean onFieldChange(int index, Object n, int variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Only the 0x2 bit set by invalidateAll reaches this line, so the listener is attached
        // once per full invalidation and not on other passes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }
}
