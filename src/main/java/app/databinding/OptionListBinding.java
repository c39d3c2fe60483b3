/*
 * Binds the option dialog's title. setTitle stores the string, sets dirty bit 1 and requests a
 * rebind, and executeBindings writes the stored title into titleView through TextBindingUtils.
 * invalidateAll sets bit 2, and either bit passes the mask of 3, so a full refresh also rewrites
 * the title. Only the option list has an id entry. Slot 0, the root, and slot 1, the title view,
 * come from mapBindings without one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

import adapters.TextBindingUtils;

public final class OptionListBinding extends OptionDialogBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.option_list, 2);
    }

    public OptionListBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private OptionListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(view, (TextView) objArr[1], (RecyclerView) objArr[2], bindingComponent);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setTitle made during binding
            // schedule another pass instead of being dropped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setTitle("A") only bit 1 is set, j & 3 is 1, and "A" is applied. With no
        // bits set nothing is touched, and the view keeps its current text.
        long j2 = j & 3;
        if (j2 != 0) {
            str = this.title;
        } else {
            str = null;
        }
        if (j2 != 0) {
            // A null title, the value before any setTitle, is passed to the helper as it is.
            TextBindingUtils.setText(this.titleView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.OptionDialogBinding
    public void setTitle(String str) {
        // The value is stored before the dirty bit is set, so the pass requested below reads the
        // new title.
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }
}
