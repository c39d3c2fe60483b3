/*
 * Abstract base that holds a text view and its linear layout for a layout with no variables. No
 * observable local fields are tracked, and setVariable accepts no id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final TextView text;
    public final LinearLayout layout;

    public LinearTextBinding(View root, LinearLayout layout, TextView text, Object bindingComponent) {
        // Zero observable local fields, so updateRegistration is never used for this layout.
        super(bindingComponent, root, 0);
        this.text = text;
        this.layout = layout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
