/*
 * Base binding for a titled row with a divider. It stores the hidden flag, title text and click
 * listener that TextBindingImpl turns into view updates, and exposes the divider and title views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

public abstract class TextBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public final View dividerView;
    public boolean hidden;
    public String text;
    public final TextView titleView;

    public abstract void setHidden();

    public abstract void setItem(ClickHandler clickHandler);

    public abstract void setTitle(String str);

    /**
     * Argument order is root, divider, title, then binding component.
     */
    public TextBinding(View view, View view2, TextView textView, Object obj) {
        super(obj, view, 0);
        this.dividerView = view2;
        this.titleView = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
