/*
 * Binds a list of four included placeholder cells, each with its own ToggleBinding, and sets their
 * selection pattern. The root LinearLayout sits in slot 0, the four includes in slots 1 to 4, and
 * two border views in slots 5 and 6, which are not kept. invalidateAll marks this binding and
 * cascades into every child. executeBindings sets selection on the children only when its own bit
 * is set, but always runs each child's pending bindings. hasPendingBindings therefore reports work
 * while this binding or any child is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class PaymentCardListBinding extends EmptyBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ToggleBinding placeholderFirst;
    public final ToggleBinding placeholderFourth;
    public final ToggleBinding placeholderSecond;
    public final ToggleBinding placeholderThird;

    static {
        // Seven slots match the mapBindings count. All four includes are declared under slot 0,
        // the root, and all use the same placeholder layout.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"lib_payment_cell_card_list_placeholder", "lib_payment_cell_card_list_placeholder", "lib_payment_cell_card_list_placeholder", "lib_payment_cell_card_list_placeholder"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.lib_payment_cell_card_list_placeholder, R.layout.lib_payment_cell_card_list_placeholder, R.layout.lib_payment_cell_card_list_placeholder, R.layout.lib_payment_cell_card_list_placeholder});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.border_top, 5);
        viewsWithIds.put(R.id.border, 6);
    }

    public PaymentCardListBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    private PaymentCardListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        this.dirtyFlags = -1;
        // setContainedBinding makes each included child part of this binding, so the child's
        // rebinds are coordinated from here. A null include is skipped.
        ToggleBinding toggleBinding = (ToggleBinding) objArr[1];
        this.placeholderFirst = toggleBinding;
        if (toggleBinding != null) {
            setContainedBinding(toggleBinding);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        ToggleBinding toggleBinding2 = (ToggleBinding) objArr[2];
        this.placeholderSecond = toggleBinding2;
        if (toggleBinding2 != null) {
            setContainedBinding(toggleBinding2);
        }
        ToggleBinding toggleBinding3 = (ToggleBinding) objArr[3];
        this.placeholderThird = toggleBinding3;
        if (toggleBinding3 != null) {
            setContainedBinding(toggleBinding3);
        }
        ToggleBinding toggleBinding4 = (ToggleBinding) objArr[4];
        this.placeholderFourth = toggleBinding4;
        if (toggleBinding4 != null) {
            setContainedBinding(toggleBinding4);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The own flag is checked under the lock. The children are checked after the lock is
        // released, and each one handles its own locking.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checking stops at the first dirty child, going from first to fourth.
        if (this.placeholderFirst.hasPendingBindings()) {
            return true;
        }
        if (this.placeholderSecond.hasPendingBindings()) {
            return true;
        }
        if (this.placeholderThird.hasPendingBindings()) {
            return true;
        }
        if (this.placeholderFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so this pattern is applied on the initial bind and on
        // each full refresh: first and fourth unselected, second and third selected. Each child's
        // setSelected is called here, before the executeBindingsOn calls below, so the children
        // can pick up their new state in the same pass.
        if ((j & 1) != 0) {
            this.placeholderFirst.setSelected(false);
            this.placeholderSecond.setSelected(true);
            this.placeholderThird.setSelected(true);
            this.placeholderFourth.setSelected(false);
        }
        // These calls run whether or not bit 1 is set, so children dirtied by their own setters
        // are applied whenever this binding rebinds.
        executeBindingsOn(this.placeholderFirst);
        executeBindingsOn(this.placeholderSecond);
        executeBindingsOn(this.placeholderThird);
        executeBindingsOn(this.placeholderFourth);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Children are invalidated before requestRebind, so the pass that follows finds them dirty
        // as well.
        this.placeholderFirst.invalidateAll();
        this.placeholderSecond.invalidateAll();
        this.placeholderThird.invalidateAll();
        this.placeholderFourth.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
