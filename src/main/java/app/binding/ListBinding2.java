/*
 * Abstract binding for a layout that exposes a single RecyclerView, with no observable fields and
 * no variables: setVariable returns false for any id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ListBinding2(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
