/*
 * Binds a layout whose root is a ConstraintLayout and whose view with id animationView is a
 * LottieAnimationView, handing that view to the Destination superclass. The public constructor
 * maps the view tree once. The private one clears the root's tag, registers this binding on the
 * root and calls invalidateAll. Pending work is tracked in dirtyFlags: invalidateAll sets it to 1
 * and schedules a rebind, and executeBindings only clears it, so hasPendingBindings is true from
 * construction until the first bind pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.ja.catalogue.R;

public final class AnimationBinding extends Destination {

    /**
     * Maps the animationView id to slot 1 of the array that mapBindings fills; slot 0 holds the
     * root.
     */
    public static final SparseIntArray animationIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        animationIds = sparseIntArray;
        sparseIntArray.put(R.id.animationView, 1);
    }

    public AnimationBinding(View view, DataBindingComponent dataBindingComponent) {
        // The count 2 sizes the bindings array for the root plus the one id-mapped view.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, animationIds));
    }

    // The bound views are mapped once and handed on to the superclass.
    private AnimationBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view,
                (LottieAnimationView) bindings[1]);

        // -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;
        Object objA2 = bindings[0];
        ((ConstraintLayout) objA2).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it again
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, so the scheduled executeBindings can
        // take the same lock.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object dataBindingComponent, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data here, so a bind pass only marks the binding as up to date.
            this.dirtyFlags = 0L;
        }
    }
}
