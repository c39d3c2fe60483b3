/*
 * Abstract binding that keeps a single label text view, with no layout variables and no observable
 * local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public static final int PAGE_PRESENT_ID = 0;
    public final TextView labelView;

    public LabelBinding(Object obj, View view, final TextView labelView) {
        super(obj, view, 0);
        this.labelView = labelView;
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
