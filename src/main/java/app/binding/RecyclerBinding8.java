/*
 * Abstract base for a binding that exposes one RecyclerView and declares no variables, so
 * setVariable returns false for every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding8 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding8(Object bindingComponent, View root, RecyclerView recyclerView) {
        // Zero observable local fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
