package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two recycler views and observes no fields, which is why 0 is passed as the observable
 * count.
 */
public abstract class DualRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DualRecyclerBinding(Object _bindingComponent, View _root
        , RecyclerView firstRecyclerView
        , RecyclerView secondRecyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
