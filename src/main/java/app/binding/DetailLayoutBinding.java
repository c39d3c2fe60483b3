/*
 * Binds a collapsing-toolbar review screen to a ReviewViewModel: the model's loading flag drives
 * the included progress binding, and the model itself goes to the included rating binding. Setters
 * and observable callbacks OR bits into dirtyFlags and request a rebind; executeBindings snapshots
 * and clears them under a lock, updates only the parts those bits affect, then runs both included
 * bindings.
 */
package app.binding;

import androidx.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.review.ReviewViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.ja.catalogue.R;

public final class DetailLayoutBinding extends CollapsingToolbarBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 loading flag, 2 and 4 included bindings changed, 8 model set, 16 full invalidation.
     */
    public long dirtyFlags;

    static {
        // The layout included under slot 1, the app bar, becomes the rating binding at slot 4; the
        // one under slot 2, the collapsing toolbar, becomes the progress binding at slot 3.
        DetailLayoutBinding.INCLUDES.setIncludes(1, new String[] {"view_review_rating"}, new int[] {4}, new int[] {R.layout.view_review_rating});
        DetailLayoutBinding.INCLUDES.setIncludes(2, new String[] {"view_progressbar"}, new int[] {3}, new int[] {R.layout.view_progressbar});
        // Views found by id rather than by binding tag: toolbar at slot 5, divider at 6, review
        // list at 7.
        viewIdMap = new SparseIntArray();
        DetailLayoutBinding.viewIdMap.put(R.id.toolbar, 5);
        DetailLayoutBinding.viewIdMap.put(R.id.divider, 6);
        DetailLayoutBinding.viewIdMap.put(R.id.review_list, 7);
    }

    public DetailLayoutBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, DetailLayoutBinding.INCLUDES, DetailLayoutBinding.viewIdMap));
    }

    // Receives the views mapped from the layout.
    private DetailLayoutBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objects) {
        super(
                bindingComponent,
                view,
                (AppBarLayout) objects[1],
                (FlagBindingBase) objects[3],
                (CollapsingToolbarLayout) objects[2],
                (RecyclerView) objects[7],
                (RatingBinding) objects[4],
                (Toolbar) objects[5]);
        View divider = (View) objects[6];
        // -1 sets every bit; invalidateAll below then replaces it with 16, which every mask in
        // executeBindings includes.
        this.dirtyFlags = -1;
        this.appBar.setTag(null);
        if (super.progressBinding != null) {
            // Makes this binding the container, so the included binding's rebind requests go
            // through this one.
            setContainedBinding(super.progressBinding);
        }
        this.collapsingToolbar.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        if (super.footerBinding != null) {
            setContainedBinding(super.footerBinding);
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included binding also counts as pending here.
        if(super.progressBinding.hasPendingBindings()) {
            return true;
        }
        else {
            return super.footerBinding.hasPendingBindings();
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: bit 16 alone is enough because every mask tested in
            // executeBindings contains it.
            this.dirtyFlags = 16;
        }

        super.progressBinding.invalidateAll();
        super.footerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int n, Object object0, int n1) {
        // n is the registration slot: 0 is the loading ObservableBoolean, while 1 and 2 are cast
        // to the included binding types. Only fieldId 0 marks a bit dirty.
        switch(n) {
            case 0: {
                ObservableBoolean flag = (ObservableBoolean)object0;
                if(n1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                FlagBindingBase progressBarBinding2 = (FlagBindingBase)object0;
                if(n1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                RatingBinding ratingBinding = (RatingBinding)object0;
                if(n1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            }
        }

        return false;
    }

    @Override
    public final void setModel(ReviewViewModel model) {
        super.model = model;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(118);
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long localLong;
        boolean loading = false;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during binding set fresh
            // bits for the next pass.
            localLong = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ReviewViewModel reviewModel = super.model;
        // 25 is bits 16, 8 and 1. Re-registering slot 0 moves the listener to the current model's
        // flag; a null model unregisters it and leaves loading false.
        if((25 & localLong) != 0) {
            androidx.databinding.ObservableBoolean isLoading = null;
            if(reviewModel != null) {
                isLoading = reviewModel.getLoadingCounter();
            }
            updateRegistration(0, isLoading);
            if(isLoading != null) {
                loading = isLoading.get();
            }
        }
        if((localLong & 25) != 0) {
            super.progressBinding.setEnabledFlag(loading);
        }
        // 24 is bits 16 and 8, so the rating binding gets the model only on full invalidation or
        // setModel.
        if((localLong & 24) != 0) {
            super.footerBinding.setRating(reviewModel);
        }

        // Runs the included bindings after their variables have been set above.
        executeBindingsOn(super.progressBinding);
        executeBindingsOn(super.footerBinding);
    }
}
