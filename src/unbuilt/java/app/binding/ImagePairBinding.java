package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Two images plus a label string.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView leftImage;
    public String label;
    public final ImageView rightImage;

    public abstract void setLabel(String str);

    public ImagePairBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(0, view, obj);
        this.leftImage = imageView;
        this.rightImage = imageView2;
    }
}
