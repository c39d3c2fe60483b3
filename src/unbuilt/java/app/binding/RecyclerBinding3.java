package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.caldavel.CaldaVelViewModel;
import com.dorritor.ja.catalogue.R;

/**
 * Titled list section: bit 1 is the title, bit 4 the first pass; setItems is ignored, so the list
 * contents are never bound here.
 */
public final class RecyclerBinding3 extends ListSectionBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The recycler view sits in slot 2, after the container (0) and the title (1).
        sparseIntArray.put(R.id.recycler_view, 2);
    }

    public RecyclerBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.a0(bindingComponent, view, 3, null, viewIds));
    }

    private RecyclerBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.container.setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        W();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void W() {
        synchronized (this) {
            // 4 is the full-rebind bit, so the first w() sets the title even if it is still null.
            this.dirtyFlags = 4;
        }
        c0();
    }

    @Override
    public final boolean b0(Object obj, int fieldId, int localFieldId) {
        return false;
    }

    @Override
    public final void setTitle(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        p(148);
        c0();
    }

    @Override
    public final void setItems(CaldaVelViewModel items) {
    }

    @Override
    public final void w() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.text;
        // 5 is 1 | 4: a title change or a full rebind.
        if ((dirtyFlags2 & 5) != 0) {
            d1.h.b(this.titleView, str);
        }
    }
}
