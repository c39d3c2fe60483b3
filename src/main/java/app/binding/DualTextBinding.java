/*
 * Abstract base for a layout with a primary and a secondary TextView. It holds a
 * keyword-suggestion category item and the search view model as bound variables, which concrete
 * subclasses set through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.SearchViewModel;
import app.search2.KeywordSuggestionModel;

public abstract class DualTextBinding extends ViewDataBinding {

    public KeywordSuggestionModel.CategoryItem item;

    public final TextView primaryText;

    public final TextView secondaryText;

    public SearchViewModel viewModel;

    public DualTextBinding(Object component, View root,
        TextView primaryText, TextView secondaryText) {
        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setItem(KeywordSuggestionModel.CategoryItem item);

    public abstract void setViewModel(SearchViewModel viewModel);

    /**
     * Returns false for every variable id, so no variable is accepted by id at this level.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
