/*
 * Abstract binding that holds a label TextView and a container view. Its four constructors cover
 * layouts that supply both views, an ImageView as the container, only the label, or neither.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    /**
     * Not final, and left null by the constructors that receive no container.
     */
    public View container;

    public TextView label;

    /**
     * Zero observable slots in every constructor, so no field change is ever tracked here.
     */
    public LabelBinding(View view, View view2, TextView textView, Object obj) {
        super(obj, view, 0);
        this.label = textView;
        this.container = view2;
    }

    public LabelBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);
        this.container = imageView;
        this.label = textView;
    }

    public LabelBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public LabelBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.label = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id.
        return false;
    }
}
