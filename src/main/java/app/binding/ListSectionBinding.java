/*
 * Abstract binding for a titled list section: a ConstraintLayout container, a RecyclerView and a
 * title TextView. It has typed setters for the title string and a CaldaVelViewModel. No observable
 * fields are tracked, and setVariable refuses every id, so values arrive only through the setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.caldavel.CaldaVelViewModel;

public abstract class ListSectionBinding extends ViewDataBinding {
    public String title;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public ListSectionBinding(Object bindingComponent, View view, ConstraintLayout layout, RecyclerView list, TextView textView) {
        super(bindingComponent, view, 0);
        this.container = layout;
        this.recyclerView = list;
        this.titleView = textView;
    }

    public abstract void setTitle(String item);

    public abstract void setItems(CaldaVelViewModel caldaVelViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
