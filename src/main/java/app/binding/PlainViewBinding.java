/*
 * Abstract base that exposes a single divider view for a layout with no variables or observable
 * fields. setVariable rejects every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {

    public final View divider;

    public PlainViewBinding(Object bindingComponent, View root, View divider) {
        super(bindingComponent, root, 0);
        this.divider = divider;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
