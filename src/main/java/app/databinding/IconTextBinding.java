/*
 * Abstract binding that exposes an icon, a text view and their ConstraintLayout container;
 * IconTextBindingImpl supplies the rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView textView;
    public final ConstraintLayout container;

    public IconTextBinding(Object obj, View view, ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        // Reserves one observable-field slot, the one IconTextBindingImpl's onFieldChange answers
        // for id 0.
        super(obj, view, 1);
        this.iconView = imageView;
        this.textView = textView;
        this.container = constraintLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
