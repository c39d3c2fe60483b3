/*
 * Abstract binding base that exposes one RecyclerView, observes no fields and accepts no variables
 * through setVariable.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public RecyclerBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }


    public final RecyclerView recyclerView;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
