/*
 * Abstract binding that keeps one ConstraintLayout container handed in by a subclass, with no
 * observable local fields and no variables handled by id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleContainerBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public SingleContainerBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.container = constraintLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
