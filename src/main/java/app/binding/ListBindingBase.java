/*
 * Abstract binding that only exposes a RecyclerView from its layout. It tracks no observable
 * fields, since it passes a count of 0 to ViewDataBinding, and its setVariable rejects every
 * variable id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ListBindingBase(Object bindingComponent, View view,
                           RecyclerView recyclerView) {
        super(bindingComponent, view, 0);

        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
