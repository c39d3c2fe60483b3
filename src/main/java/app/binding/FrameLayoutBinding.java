/*
 * Abstract binding base that exposes a single frame layout, observes no fields and rejects every
 * variable id through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameLayoutBinding(Object bindingComponent, View view, FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
