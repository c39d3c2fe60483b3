package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with one image view and no observable fields.
 */
public abstract class ImageBinding4 extends ViewDataBinding {
    public final ImageView icon;

    public ImageBinding4(Object obj, View view, ImageView imageView) {
        super(0, view, obj);
        this.icon = imageView;
    }
}
