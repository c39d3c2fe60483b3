package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout bound to one int value.
 */
public abstract class IntSelectionBinding extends ViewDataBinding {
    public int selectedValue;

    public IntSelectionBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public abstract void setValue(int i);
}
