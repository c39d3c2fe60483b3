package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables or views.
 */
public abstract class PlainBinding2 extends ViewDataBinding {
    public PlainBinding2(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
