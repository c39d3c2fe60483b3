package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A binding that only exposes one RecyclerView and declares no variables.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ListBindingBase(Object bindingComponent, View view,
                           RecyclerView recyclerView) {
        super(0, view, bindingComponent);

        this.recyclerView = recyclerView;
    }


}
