/*
 * Abstract binding that holds a single TextView, watches no observable fields and accepts no
 * variables, so setVariable returns false for any id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {
    public final TextView textView;

    public TextBinding2(Object component, View view, TextView textView) {
        super(component, view, 0);
        this.textView = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
