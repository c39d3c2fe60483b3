/*
 * Binds the card-menu dialog layout. The title TextView shows the title variable, and the menu
 * RecyclerView is only located. setTitle stores the text, sets dirty bit 1 and requests a rebind.
 * invalidateAll sets bit 2, and executeBindings writes the text when either bit is set.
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

public final class MenuListBinding extends MenuListBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The menu list is found by id into slot 2; the title text occupies slot 1.
        sViewsWithIds.put(R.id.menu_list, 2);
    }

    public MenuListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MenuListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (TextView) bindings[1], (RecyclerView) bindings[2], bindingComponent);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, so the first pass writes the title even if setTitle
            // was never called, passing null to TextBindingUtils.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.databinding.MenuListBaseBinding
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of this binding hear that the title variable changed, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.title;
        // Mask 3 covers the title bit and the full-rebind bit. For example, setTitle("Menu") gives
        // flags 1 and 1 & 3 = 1, so the text is written.
        if ((flags & 3) != 0) {
            TextBindingUtils.setText(this.titleText, str);
        }
    }
}
