/*
 * Holds one auto-fitting RecyclerView for a list layout; it observes no fields, and setVariable
 * returns false for every variable id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quamenix.design.widget.AutoFitRecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final AutoFitRecyclerView recyclerView;

    public RecyclerBinding2(Object obj, View view, AutoFitRecyclerView autoFitRecyclerView) {
        super(obj, view, 0);
        this.recyclerView = autoFitRecyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
