/*
 * Abstract base for a layout bound to a single MessageListViewModel value that subclasses set
 * through setValue. No observable local fields are tracked, and setVariable rejects every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.MessageListViewModel;

public abstract class SimpleBinding extends ViewDataBinding {

    public MessageListViewModel value;

    public SimpleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setValue(MessageListViewModel value);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
