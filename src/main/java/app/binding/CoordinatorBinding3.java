/*
 * Abstract data-binding base that only holds a CoordinatorLayout root view and declares no binding
 * variables or observed fields.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding3 extends ViewDataBinding {
    public final CoordinatorLayout root;

    public CoordinatorBinding3(Object obj, View view, CoordinatorLayout coordinatorLayout) {
        super(obj, view, 0);
        this.root = coordinatorLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id, so nothing can be bound through the generic setVariable path.
        return false;
    }
}
