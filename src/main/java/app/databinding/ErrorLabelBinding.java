/*
 * Holds the error text view and a viewModel field that is assigned directly. No data binding
 * variable reaches that field, and super gets no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteListViewModel;

/**
 * Base of the cell_favorite_failure binding: the error text, with the favourites list's view
 * model that the retry button calls.
 */
public abstract class ErrorLabelBinding extends ViewDataBinding {
    public final TextView errorText;
    public FavoriteListViewModel viewModel;

    public ErrorLabelBinding(Object bindingComponent, View root, TextView errorText) {
        super(bindingComponent, root, 0);
        this.errorText = errorText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so data binding sets nothing through this method.
        return false;
    }
}
