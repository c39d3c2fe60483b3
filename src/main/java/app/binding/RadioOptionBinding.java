/*
 * Abstract base for a radio option layout. It holds the RadioButton and three bound variables,
 * checked, text and position, which subclasses assign through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {

    public Boolean checked;

    public Integer position;

    public final RadioButton radioButton;

    public String text;

    public RadioOptionBinding(Object component, View root,
        RadioButton radioButton) {
        super(component, root, 0);
        this.radioButton = radioButton;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setText(String text);

    public abstract void setPosition(Integer position);

    /**
     * Rejects every variable id; values go through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
