/*
 * Abstract binding holding one RecyclerView, with a bind helper that returns or creates the
 * binding for an already inflated view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends ViewDataBinding {
    public static final int defaultKey = 0;
    public final RecyclerView recyclerView;

    public RecyclerListBinding5(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static RecyclerListBinding5 bind(View view) {
        // The result is typed as RecyclerListBinding5 by inference, so the view's layout has to
        // map to this binding class.
        return DataBindingUtil.bind(view);
    }
}
