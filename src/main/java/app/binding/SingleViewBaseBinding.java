/*
 * Abstract base for a one-view layout: it keeps that view, reserves no observable slots and turns
 * down every variable id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose layout is a single view with no variables.
 */
public abstract class SingleViewBaseBinding extends ViewDataBinding {
    public final View contentView;

    public SingleViewBaseBinding(Object bindingComponent, View root, View contentView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
