/*
 * Binds a hide-view layout that wraps a coordinator, a content frame and an included
 * bottom-navigation layout, and passes a GlobalNavViewModel down to the included binding.
 * setViewModel stores the model, sets bit 0x2 and requests a rebind. executeBindings forwards the
 * model to the include when bit 0x2 or the full-rebind bit 0x4 is set, and then runs the include's
 * own bindings. The slots are 0 for the hide layout, 1 for the coordinator, 2 for the included
 * binding and 3 for the content frame.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.quamenix.design.widget.HideViewLayout;
import com.dorritor.ja.catalogue.R;

import home.GlobalNavViewModel;

public final class BottomNavBinding extends HideViewBinding {

    /**
     * Slot 1, the coordinator, includes layout_bottom_navigation, and mapBindings places that
     * layout's binding in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * The bits are 0x1 for a field change reported by the included binding, 0x2 for the view model
     * being set, and 0x4 for a full rebind.
     */
    public long dirtyFlags = -1L;

    public BottomNavBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    // Builds the binding from the views mapped once out of the layout.
    private BottomNavBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (FrameLayout) views[3], (HideViewLayout) views[0], (CheckBoxRowBinding) views[2], (CoordinatorLayout) views[1]);
        hideView.setTag(null);
        // Making the include a contained binding routes its rebind requests through this binding.
        CheckBoxRowBinding binding = bottomView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        bottomListing.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included navigation also counts as pending here.
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6 mask that executeBindings tests, so a full rebind
            // re-sends the model to the include.
            dirtyFlags = 0x4L;
        }
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0:
                // Local field 0 is the included binding. Any other variable id returns false, so
                // no rebind is requested for it.
                return onChangeBottomView((CheckBoxRowBinding) variable ,fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeBottomView(CheckBoxRowBinding variable, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true. Any other field id is ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 1L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GlobalNavViewModel viewModel = this.viewModel;
        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // include receives the model. A change of bit 0x1 alone gives 0 under this mask, so the
        // model is not sent again.
        if ((flags & 0x6L) != 0) {
            bottomView.setModel(viewModel);
        }
        executeBindingsOn(bottomView);
    }

    @Override
    public final void setViewModel(GlobalNavViewModel viewModel) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        // Listeners are notified before the rebind is scheduled, so they see the new field value
        // even though the views update later.
        notifyPropertyChanged(0x9c);
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        String[] includedLayouts = new String[] { "layout_bottom_navigation" };
        INCLUDES.setIncludes(1, includedLayouts, new int[] { 0x2 }, new int[] { R.layout.layout_bottom_navigation });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.dorritor.ja.catalogue.R.id.content, 0x3);
    }

}
