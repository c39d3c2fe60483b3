/*
 * Binds the store-selection screen with a collapsing toolbar. It pushes the
 * StoreSelectionViewModel's progress flag into an included progress-bar binding, hands the model
 * itself to an included selected-store binding, and then runs both included bindings. Setters and
 * observable changes set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the flags under the lock and updates only the parts whose bits are set.
 * hasPendingBindings and invalidateAll also cover both included bindings, so the screen rebinds as
 * one tree.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public final class CollapsingToolbarBinding extends StoreSelectionBinding {
    /**
     * Describes the two included layouts within the 8 slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2 and 4 stand for observed fields 0 to 2, bit 8 for a new view model and bit 16 for
     * a full invalidate. The value -1 keeps everything pending until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still has pending work if either included binding does, even when this
        // binding's own flags are clear.
        if (includedLayout.hasPendingBindings() ||
                includedAdapterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setStoreSelectionViewModel(final StoreSelectionViewModel model) {
        // The model is stored before the flag is set, so the rebind reads the new value.
        mStoreSelectionViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        // Tells property listeners on this binding that the view-model variable changed.
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        includedLayout.invalidateAll();
        includedAdapterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, final Object object, int state) {
        // For each field, only state 0 marks it dirty; other states are reported as not handled.
        switch (fieldId) {
            case 0: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                }
                return state == 0;
            }
            case 1: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                }
                return state == 0;
            }
            case 2: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                }
                return state == 0;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final StoreSelectionViewModel model = mStoreSelectionViewModel;
        // 0x1C = 4 | 8 | 16, which covers a showProgress change, a new model or a full invalidate.
        // Example: after invalidateAll the flags are 16, and 16 & 0x1C = 16, so the progress flag
        // is read.
        final long loadingFlags = 0x1CL & dirtyFlags;
        boolean b2;
        if (loadingFlags != 0x0L) {
            // A null model leaves the observable null, so updateRegistration for slot 2 drops any
            // earlier listener and the flag falls back to false.
            final androidx.databinding.ObservableBoolean r = (model != null) ? model.getShowProgress() : null;
            updateRegistration(2, r);
            if (r != null) {
                b2 = r.get();
            } else {
                b2 = false;
            }
        } else {
            b2 = false;
        }
        if (loadingFlags != 0x0L) {
            includedLayout.setEnabledFlag(b2);
        }
        // 0x18 = 8 | 16, so only a model change or a full invalidate hands the model to the
        // included selected-store binding. A showProgress change alone (flags 4) skips this step.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            includedAdapterBinding.setViewModel(model);
        }
        // Included bindings run after their inputs are set, so they bind the values just passed
        // in.
        executeBindingsOn(includedLayout);
        executeBindingsOn(includedAdapterBinding);
    }

    public CollapsingToolbarBinding(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8,
                CollapsingToolbarBinding.sIncludes, CollapsingToolbarBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CollapsingToolbarBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] a0) {
        // Slots 2 and 3 hold the included bindings, slot 7 the RecyclerView and slot 6 the
        // Toolbar. Slots 4 and 5 are cast but only kept locally.
        super(dataBindingComponent, view, (FlagBindingBase) a0[2], (RecyclerView) a0[7],
                (StoreSelectionBinding4) a0[3], (Toolbar) a0[6]);
        final AppBarLayout appBar = (AppBarLayout) a0[4];
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) a0[5];

        ((CoordinatorLayout) a0[0]).setTag(null);
        ((ConstraintLayout) a0[1]).setTag(null);
        final ViewDataBinding binding = includedLayout;
        if (binding != null) {
            // Marks this binding as the container of each included binding.
            setContainedBinding(binding);
        }
        final ViewDataBinding adapterBinding = includedAdapterBinding;
        if (adapterBinding != null) {
            setContainedBinding(adapterBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // This call must come after the included bindings exist, because invalidateAll also
        // invalidates them.
        invalidateAll();
    }

    static {
        final String[] array = {"view_progressbar", "cell_store_selection_selected_store"};
        // Both includes sit inside slot 1's ConstraintLayout and fill slots 2 and 3.
        sIncludes.setIncludes(1, array, new int[]{2, 3}, new int[]{R.layout.view_progressbar, R.layout.cell_store_selection_selected_store});
        sViewsWithIds = new SparseIntArray();
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.appBar, 4);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.collapsingToolbar, 5);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.toolbar, 6);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.recycler_view, 7);
    }
}
