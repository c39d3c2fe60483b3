/*
 * Binds a layout holding a LottieAnimationView under a ConstraintLayout root. It has no variables
 * or observed fields, so executeBindings only clears the dirty flags. The binding's work is
 * handing the mapped animation view to its superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.ja.catalogue.R;

public final class LogoAnimationBinding extends PlaceholderBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Places the view with id logo_animation in slot 1 of the two-slot array, which the
        // constructor casts to LottieAnimationView.
        VIEWS_WITH_IDS.put(R.id.logo_animation, 1);
    }

    public LogoAnimationBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWS_WITH_IDS));
    }

    private LogoAnimationBinding(View root, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(component, root, (LottieAnimationView) objects[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is drawn from state, so clearing the bits is all a pass does.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
