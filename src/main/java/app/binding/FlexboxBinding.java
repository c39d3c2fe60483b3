/*
 * Abstract binding base that exposes a constraint layout container and a flexbox layout, with no
 * observed fields and no settable variables.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexboxLayout flexLayout;


    public FlexboxBinding(Object bindingComponent, View view, ConstraintLayout container, FlexboxLayout flexLayout) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.flexLayout = flexLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
