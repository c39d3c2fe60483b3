/*
 * Abstract base that only holds one recycler list on its root view; it has no bound variables, and
 * setVariable always returns false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding11 extends ViewDataBinding {

    public final RecyclerView recyclerList;

    public RecyclerBinding11(Object bindingComponent, View root, RecyclerView recyclerList) {
        super(bindingComponent, root, 0);
        this.recyclerList = recyclerList;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
