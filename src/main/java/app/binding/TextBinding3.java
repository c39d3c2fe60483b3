/*
 * Abstract base holding a body text view in a container, plus a text field that subclasses store
 * through setText; setVariable here accepts no variable id and returns false.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding3 extends ViewDataBinding {

    /**
     * Always 0; it is assigned in the static block.
     */
    public static final int textId;
    public final TextView bodyText;
    public final LinearLayout container;
    public String text;

    static {
        textId = 0;
    }

    /**
     * The root comes first and the binding component last, and the container and body text are
     * stored as given.
     */
    public TextBinding3(View root, LinearLayout container, TextView bodyText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.bodyText = bodyText;
    }

    public abstract void setText(String text);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
