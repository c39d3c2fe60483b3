/*
 * Abstract base holding a count text view and its layout, plus a count field that subclasses set
 * through setCount; setVariable here accepts no variable id and always returns false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {

    public final TextView countText;
    public int count;
    public final ConstraintLayout countLayout;

    /**
     * Passes 0 observable fields to the base binding.
     */
    public CountBinding(Object bindingComponent, View root, TextView countText, ConstraintLayout countLayout) {
        super(bindingComponent, root, 0);
        this.countText = countText;
        this.countLayout = countLayout;
    }

    public abstract void setCount(int count);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
