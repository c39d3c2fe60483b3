/*
 * Holds three radio buttons and two text views of a radio-group layout; it binds no variables and
 * registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public final RadioButton firstButton;
    public final TextView firstText;
    public final RadioButton secondButton;
    public final TextView secondText;
    public final RadioButton thirdButton;

    public RadioGroupBinding(Object bindingComponent, View root, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, TextView firstText, TextView secondText) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
