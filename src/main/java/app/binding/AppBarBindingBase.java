/*
 * Holds three child views for a data binding that has no bindable variables, so setVariable
 * rejects every id by returning false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the view_iq_description_tooltip_navigation binding: a spacer, a close button and a
 * text, with no variables. It takes the root first and the binding component last.
 */
public abstract class AppBarBindingBase extends ViewDataBinding {
    public final View spacer;
    public final ImageView closeButton;
    public final TextView text;

    public AppBarBindingBase(View root, View spacer, ImageView closeButton, TextView text, Object bindingComponent) {
        // Zero observed local fields, so nothing in this layout triggers a rebind on its own.
        super(bindingComponent, root, 0);
        this.spacer = spacer;
        this.closeButton = closeButton;
        this.text = text;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
