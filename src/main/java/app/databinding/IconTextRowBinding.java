/*
 * Abstract binding that exposes an icon, a text view and their ConstraintLayout container, with
 * one observable slot reserved and no variables accepted through setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView textView;
    public final ConstraintLayout container;

    public IconTextRowBinding(Object obj, View view, ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        // The last argument reserves one local observable-field slot for a subclass.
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
