/*
 * Abstract base for a binding with one TextView and a SubTitleData state that subclasses set
 * through setState. setVariable returns false for every id, so the state can be given only through
 * the typed setter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.SubTitleData;

public abstract class TextStateBinding extends ViewDataBinding {
    public final TextView textView;
    public SubTitleData state;

    public TextStateBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setState(SubTitleData state);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
