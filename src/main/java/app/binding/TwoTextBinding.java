/*
 * Abstract base that only holds a container with a title and a subtitle text; it has no bound
 * variables, and setVariable always returns false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The container is passed before the two texts, and all three are stored as given with 0
     * observable fields.
     */
    public TwoTextBinding(Object bindingComponent, View root, ConstraintLayout container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
