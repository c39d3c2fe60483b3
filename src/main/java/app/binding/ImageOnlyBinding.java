/*
 * Abstract base binding that exposes a single image view and declares one observable slot. It
 * accepts no variable ids through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public final ImageView image;

    public ImageOnlyBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 1);
        this.image = imageView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
