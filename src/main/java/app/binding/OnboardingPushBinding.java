/*
 * Binding for a static onboarding screen about push notifications. It maps the root, the logo, two
 * description texts and a button into slots, but it has no variables and watches no observables.
 * Its dirtyFlags only track whether the one-time rebind requested by invalidateAll has run, and
 * executeBindings simply clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

final public class OnboardingPushBinding extends SingleButtonBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.logo, 1);
        sparseIntArray.put(R.id.text_error_app_onboarding_push_notifications_description_01, 2);
        sparseIntArray.put(R.id.text_error_app_onboarding_push_notifications_description_02, 3);
        sparseIntArray.put(R.id.button, 4);
    }

    public OnboardingPushBinding(View view, DataBindingComponent component) {
        // Five slots: the root at 0 and the ids in viewIndexes at 1 to 4; the button at slot 4 is
        // handed to the base class.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexes));
    }

    private OnboardingPushBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, ((Button) bindings[4]));
        Button button = (Button) bindings[4];
        ImageView logoView = (ImageView) bindings[1];
        TextView firstDescriptionView = (TextView) bindings[2];
        TextView secondDescriptionView = (TextView) bindings[3];
        // Starts fully dirty. invalidateAll() then narrows this to the single pending bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observables are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply; clearing the flags makes hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
