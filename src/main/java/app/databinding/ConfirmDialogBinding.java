/*
 * Binds a confirmation dialog layout. Eight views are located by id, but only the animation image
 * and the two buttons are passed to DialogBinding. The other mapped views are not kept. With no
 * variables or observed fields, the dirty bit 0x1 drives no view updates, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConfirmDialogBinding extends DialogBinding {

    /**
     * Slots 1 to 8 hold the id-mapped views; slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(com.dorritor.ja.catalogue.R.id.background, 1);
        viewIds.put(com.dorritor.ja.catalogue.R.id.animation, 2);
        viewIds.put(com.dorritor.ja.catalogue.R.id.bodyText, 3);
        viewIds.put(com.dorritor.ja.catalogue.R.id.okButton, 4);
        viewIds.put(com.dorritor.ja.catalogue.R.id.cancelButton, 5);
        viewIds.put(com.dorritor.ja.catalogue.R.id.bottomSpace, 6);
        viewIds.put(com.dorritor.ja.catalogue.R.id.topGuideline, 7);
        viewIds.put(com.dorritor.ja.catalogue.R.id.middleGuideline, 8);
    }

    public ConfirmDialogBinding(View view, DataBindingComponent component) {
        // Nine slots: the root at 0 plus the eight ids.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, viewIds));
    }

    private ConfirmDialogBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Arguments follow DialogBinding's order of image, cancel, ok. Slot 5 (the cancel id) goes
        // to the cancel parameter and slot 4 (the ok id) to ok.
        super(component, view,
                (ImageView) bindings[2]
                , (Button) bindings[5]
                , (Button) bindings[4]
                );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // instance instead of binding again.
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object n, int variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to views, so a pass only clears the flags, and
        // hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
