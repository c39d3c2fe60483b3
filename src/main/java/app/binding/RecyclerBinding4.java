/*
 * Abstract binding base that exposes a single RecyclerView and declares no observed fields or
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding4(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Zero observable field slots, since this layout binds nothing.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
