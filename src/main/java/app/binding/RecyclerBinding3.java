/*
 * Binds a titled list section made of a ConstraintLayout container, a title TextView and a
 * RecyclerView found by id. Only the title is bound. setTitle sets bit 1, bit 4 is the first pass,
 * and executeBindings writes the text whenever either bit is set (mask 5).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.caldavel.CaldaVelViewModel;
import com.dorritor.ja.catalogue.R;

public final class RecyclerBinding3 extends ListSectionBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The RecyclerView has no binding expression, so it is located through this id into slot
        // 2.
        sparseIntArray.put(R.id.recycler_view, 2);
    }

    public RecyclerBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private RecyclerBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // By the casts, index 0 is the container, 2 the RecyclerView and 1 the title.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.container.setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in mask 5, so the first pass writes the title even if setTitle was never
            // called.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void setTitle(String text) {
        this.title = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override
    public final void setItems(CaldaVelViewModel items) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null title clears the text.
        String str = this.title;
        if ((dirtyFlags2 & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
