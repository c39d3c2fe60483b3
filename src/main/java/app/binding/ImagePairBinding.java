/*
 * Abstract data-binding base for the dialog_image_only layout, holding two image views and a
 * String label that subclasses bind through setLabel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView leftImage;
    public String label;
    public final ImageView rightImage;

    public abstract void setLabel(String str);

    public ImagePairBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(obj, view, 0);
        this.leftImage = imageView;
        this.rightImage = imageView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id, so the label can only be bound through setLabel.
        return false;
    }

    /**
     * DataBindingUtil.inflate infers the returned type from this return type, so the layout's
     * generated binding must be a subclass of this class.
     */
    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_image_only, root, attachToRoot);
    }
}
