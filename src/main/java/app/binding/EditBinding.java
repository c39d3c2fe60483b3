/*
 * Abstract base for bindings of a layout with an edit text inside a linear layout. It holds a
 * StoreListFilterViewModel item that subclasses set through setItem. The superclass is told about
 * three observable local fields, and setVariable accepts no variable id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.storelist.ui.StoreListFilterViewModel;

public abstract class EditBinding extends ViewDataBinding {

    public final EditText editText;
    public final LinearLayout linearLayout;
    public StoreListFilterViewModel item;

    public EditBinding(Object bindingComponent, View root, EditText editText, LinearLayout linearLayout) {
        // The 3 is the number of observable local fields that a subclass may register through
        // updateRegistration.
        super(bindingComponent, root, 3);
        this.editText = editText;
        this.linearLayout = linearLayout;
    }

    public abstract void setItem(StoreListFilterViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
