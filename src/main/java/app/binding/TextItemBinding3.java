/*
 * Abstract base for a single-label layout whose variables are a keyword entry option and a search
 * view model. The field named item holds the SearchViewModel, and selectedOption holds the
 * KeywordEntry.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.SearchViewModel;
import app.search2.KeywordSuggestionModel;

public abstract class TextItemBinding3 extends ViewDataBinding {

    public SearchViewModel item;

    public KeywordSuggestionModel.KeywordEntry selectedOption;

    public final TextView label;

    public TextItemBinding3(Object component, View root,
        TextView label) {
        super(component, root, 0);
        this.label = label;
    }

    public abstract void setOption(KeywordSuggestionModel.KeywordEntry option);

    public abstract void setViewModel(SearchViewModel item);

    /**
     * Returns false for every id, so variables are not accepted by id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
