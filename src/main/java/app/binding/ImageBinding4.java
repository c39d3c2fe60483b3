/*
 * Abstract binding that holds a single ImageView, reserves no observable slots and accepts no
 * variables through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding4 extends ViewDataBinding {
    public final ImageView icon;

    public ImageBinding4(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.icon = imageView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
