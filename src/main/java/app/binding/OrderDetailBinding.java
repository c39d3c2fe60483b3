/*
 * Binds an order detail card. Ten slots hold the root ConstraintLayout and nine id-only views: an
 * image, a status bar, messages, a divider and three buttons. All of them are handed to the
 * superclass in its own argument order. No expressions are bound, so the binding only tags the
 * root and marks itself dirty, and executeBindings clears the mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class OrderDetailBinding extends ProductInfoBinding2 {

    /**
     * Gives mapBindings the slot for each id-only view. The constructor reads those slots by the
     * same numbers, so the two must change together.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.order_image, 1);
        viewsWithIds.put(R.id.status_bar, 2);
        viewsWithIds.put(R.id.main_message, 3);
        viewsWithIds.put(R.id.detail_message, 4);
        viewsWithIds.put(R.id.order_divider, 5);
        viewsWithIds.put(R.id.status_message, 6);
        viewsWithIds.put(R.id.order_return_detail_button, 7);
        viewsWithIds.put(R.id.order_open_membership_button, 8);
        viewsWithIds.put(R.id.show_pickup_detail_button, 9);
        sViewsWithIds = viewsWithIds;
    }

    public OrderDetailBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from the slot order: detail message 4, main
        // message 3, divider 5, image 1, membership button 8, return button 7, root 0, pickup
        // button 9, status bar 2, status message 6.
        super(bindingComponent, root, (TextView) bindings[4],
                (TextView) bindings[3],
                (View) bindings[5],
                (ImageView) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[9],
                (LinearLayout) bindings[2],
                (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // Only infoContainer's tag is cleared; the other views are located through sViewsWithIds.
        this.infoContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Nothing reads it except hasPendingBindings, and
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
