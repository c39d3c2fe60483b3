package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a header made of a label and a divider view.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final View divider;
    public final TextView label;

    public HeaderBinding(View view, View view2, TextView textView, Object obj) {
        super(0, view, obj);
        this.divider = view2;
        this.label = textView;
    }
}
