/*
 * Abstract data-binding base holding a button and a subtitle text view; subclasses supply refresh,
 * and setVariable accepts no variable by id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final Button actionButton;
    public final TextView subtitleText;

    public ActionButtonBinding(View view, Button button, TextView view2, Object object) {
        // Zero observable field slots are reserved, so there is nothing for onFieldChange to
        // watch.
        super(object, view, 0);
        this.actionButton = button;
        this.subtitleText = view2;
    }

    public abstract void refresh();

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
