/*
 * Abstract binding for a search-suggestion row with a Boolean flag: it keeps the suggestion data
 * and the flag as variables plus a label and its container, with DEFAULT_FLAG fixed at 0 in a
 * static block. Subclasses implement the setters, and setVariable returns false for any id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.search2.SearchSuggestion;

public abstract class ToggleBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public SearchSuggestion data;
    public Boolean flag;
    public final TextView labelView;
    public final ConstraintLayout container;

    static {
        DEFAULT_FLAG = 0;
    }

    public ToggleBinding2(Object bindingComponent, View root, TextView labelView, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
        this.container = container;
    }

    public abstract void setData(SearchSuggestion data);

    public abstract void setFlag(Boolean flag);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
