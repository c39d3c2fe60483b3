/*
 * Binds a card layout that holds a title area and an AutoFitRecyclerView. Seven slots are mapped:
 * the CardView root is slot 0, the recycler is slot 1, and sViewsWithIds places the id-only views
 * at slots 2 to 6. The constructor reads those id-only views into locals and does not keep them.
 * invalidateAll sets the single dirty bit 0x1, and the next executeBindings then turns off the
 * recycler's fixed-size hint.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamenix.design.widget.AutoFitRecyclerView;
import com.dorritor.ja.catalogue.R;

public final class ItemGroupBinding extends RecyclerBinding2 {

    /**
     * Maps each view id to its slot in the bindings array. mapBindings uses it to find views that
     * have ids but no binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_content, 2);
        viewsWithIds.put(R.id.group_name, 3);
        viewsWithIds.put(R.id.description, 4);
        viewsWithIds.put(R.id.title_border, 5);
        viewsWithIds.put(R.id.items_layout, 6);
        sViewsWithIds = viewsWithIds;
    }

    public ItemGroupBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AutoFitRecyclerView) bindings[1]);
        ConstraintLayout cardContent = (ConstraintLayout) bindings[2];
        TextView description = (TextView) bindings[4];
        TextView groupName = (TextView) bindings[3];
        ConstraintLayout itemsLayout = (ConstraintLayout) bindings[6];
        View titleBorder = (View) bindings[5];
        // -1 marks every bit dirty until invalidateAll narrows the mask to 0x1.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0x0L;
        }
        // setHasFixedSize(false) lets the recycler remeasure itself when the size of its adapter
        // content changes.
        if ((dirtyFlags & 0x1) != 0) {
            this.recyclerView.setHasFixedSize(false);
        }
    }
}
