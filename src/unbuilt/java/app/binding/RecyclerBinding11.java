package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that only holds a recycler view, with no variables.
 */
public abstract class RecyclerBinding11 extends ViewDataBinding {

    public final RecyclerView recyclerList;

    public RecyclerBinding11(Object bindingComponent, View root, RecyclerView recyclerList) {
        // Zero means no observable fields are tracked.
        super(0, root, bindingComponent);
        this.recyclerList = recyclerList;
    }
}
