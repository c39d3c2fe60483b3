/*
 * Concrete binding for the OK dialog. It maps nine views by id, hands the body text and OK button
 * to OkDialogBinding, and keeps no model. Its dirty flag only records that a first rebind is
 * pending. executeBindings clears that flag without setting any view property, so the dialog's
 * content is whatever the layout or the caller puts there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.ja.catalogue.R;

public final class OkDialogBindingImpl extends OkDialogBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Each id gets a fixed index in the array returned by mapBindings, and index 0 is left for
        // the root ConstraintLayout.
        viewIds.put(R.id.background, 1);
        viewIds.put(R.id.animation, 2);
        viewIds.put(R.id.headerText, 3);
        viewIds.put(R.id.bodyText, 4);
        viewIds.put(R.id.okButton, 5);
        viewIds.put(R.id.bottomSpace, 6);
        viewIds.put(R.id.topGuideline, 7);
        viewIds.put(R.id.middleGuideline, 8);
    }

    public OkDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Nine slots: the root at 0 plus the eight ids above at 1 to 8.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private OkDialogBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // The body text at index 4 becomes messageView and the button at index 5 becomes okButton.
        // Changing the viewIds entries would change what these casts receive.
        super(bindingComponent, view, ((TextView) objects[4]), ((Button) objects[5]));
        LottieAnimationView animationView = (LottieAnimationView) objects[2];
        View background = (View) objects[1];
        TextView bodyText = (TextView) objects[4];
        Space bottomSpace = (Space) objects[6];
        TextView headerText = (TextView) objects[3];
        Guideline middleGuideline = (Guideline) objects[8];
        Button okButton = (Button) objects[5];
        Guideline topGuideline = (Guideline) objects[7];
        // -1 marks every bit until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int status) {
        // No fields are observed, so every field change is ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; resetting the flag is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0L;
        }
    }
}
