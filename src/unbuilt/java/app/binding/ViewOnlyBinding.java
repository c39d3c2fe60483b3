package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes only a single container view.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {
    public final View container;

    public ViewOnlyBinding(Object obj, View view, View view2) {
        super(0, view, obj);
        this.container = view2;
    }
}
