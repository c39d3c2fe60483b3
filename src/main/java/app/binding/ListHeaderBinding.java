/*
 * Abstract base that only holds a header's title, subtitle and action texts and its recycler list;
 * it has no bound variables, and setVariable always returns false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final TextView actionText;
    public final RecyclerView recyclerList;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The views arrive in the order title, subtitle, action, list, and each is stored as given.
     */
    public ListHeaderBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, TextView actionText, RecyclerView recyclerList) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.recyclerList = recyclerList;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
