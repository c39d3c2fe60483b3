/*
 * Abstract base for a header layout that exposes a divider view and a label text view; it declares
 * no layout variables, so setVariable rejects every id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public final View divider;
    public final TextView label;

    public HeaderBinding(View view, View view2, TextView textView, Object obj) {
        super(obj, view, 0);
        this.divider = view2;
        this.label = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
