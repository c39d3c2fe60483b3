/*
 * Abstract base binding for a layout with left and right icons and a text variable whose setter is
 * left to subclasses. Its static helpers inflate the dialog_promotional_info_banner layout through
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public static final int DEFAULT_ID = 0;
    public final ImageView rightIcon;
    public String text;

    public ImageTitleBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(obj, view, 0);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
    }

    public abstract void setText(String string);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ImageTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns whatever binding the layout generates, so this assignment holds
        // only if that binding extends this class.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotional_info_banner, root, attachToRoot);
    }

    public static ImageTitleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters are applied and the caller must
        // attach the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotional_info_banner, null, false);
    }
}
