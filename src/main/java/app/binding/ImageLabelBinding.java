/*
 * Abstract binding base that exposes the four views of an icon-and-label layout as final fields,
 * each set once in the constructor. It registers no observable fields and declares no variables,
 * so setVariable rejects every id by returning false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout iconLayout;
    public final TextView labelText;
    public final LinearLayout contentLayout;

    public ImageLabelBinding(Object _bindingComponent, View _root, ImageView imageView, LinearLayout iconLayout, TextView labelText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.iconLayout = iconLayout;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
