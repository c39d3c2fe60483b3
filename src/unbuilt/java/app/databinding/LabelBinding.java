package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with zero observable slots. Each constructor fills only the views it is given, and
 * the rest stay null.
 */
public abstract class LabelBinding extends ViewDataBinding {

    public View container;

    public TextView label;

    public LabelBinding(View view, View view2, TextView textView, Object obj) {
        super(0, view, obj);
        this.label = textView;
        this.container = view2;
    }

    public LabelBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(0, view, obj);
        // An image view can fill the container slot here, since that field is typed as a plain
        // View.
        this.container = imageView;
        this.label = textView;
    }

    public LabelBinding(View view, Object obj) {
        super(0, view, obj);
    }

    public LabelBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.label = textView;
    }
}
