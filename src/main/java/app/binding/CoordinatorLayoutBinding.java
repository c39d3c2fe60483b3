/*
 * Abstract binding base that exposes the layout's CoordinatorLayout and declares no bindable
 * variables, so setVariable rejects every id by returning false.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorLayoutBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorLayoutBinding(Object bindingComponent, View view, CoordinatorLayout coordinator) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(bindingComponent, view, 0);
        this.coordinatorLayout = coordinator;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
