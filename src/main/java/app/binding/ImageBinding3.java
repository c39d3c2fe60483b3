/*
 * Abstract binding that stores one image view, declares two observable local fields to
 * ViewDataBinding and handles no variables by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * 画像。
 */
public abstract class ImageBinding3 extends ViewDataBinding {

    public final ImageView imageView;

    public ImageBinding3(Object obj, View view, ImageView imageView2) {
        super(obj, view, 2);
        this.imageView = imageView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
